package com.brarefen.basics.ui.fillingcolor;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.killua.ui.adapter.BaseRecyclerAdapter;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecycleSvgInfoAdapter;
import com.brarefen.basics.databinding.ActivityMyColorPaintBinding;
import com.brarefen.basics.entitys.SvgInfo;
import com.brarefen.basics.greendao.DbController;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import java.util.List;

public class MyColorPaintActivity extends BaseActivity<ActivityMyColorPaintBinding, BasePresenter> implements BaseRecyclerAdapter.OnItemClickListener<SvgInfo> {

    private MyColorPaintViewModel myColorPaintViewModel;

    private ViewModelProvider viewModelProvider;

    private RecycleSvgInfoAdapter recycleSvgInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_my_color_paint);
    }

    @Override
    public void initView() {
        // The provider is built once and reused, so a later initView gets the same view model for
        // this activity.
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        myColorPaintViewModel = viewModelProvider.get(MyColorPaintViewModel.class);
        binding.setViewModel(myColorPaintViewModel);

        binding.includeTitleBar.setOnClickListener(this::onClickCallback);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Items take one span each in the two-span grid, so even positions sit in the left
                // column and odd ones in the right. Left items get 17dp outside and 6dp inside,
                // right items the mirror, giving 17dp edges and a 12dp gap between columns.
                int innerSpace = ConvertUtils.dp2px(6);
                int outerSpace = ConvertUtils.dp2px(17);
                outRect.top = innerSpace;
                // A view with no adapter position gives -1, and -1 % 2 is -1, so it is spaced as a
                // right-column item.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.left = outerSpace;
                    outRect.right = innerSpace;
                } else {
                    outRect.left = innerSpace;
                    outRect.right = outerSpace;
                }
            }
        });
        recycleSvgInfoAdapter = new RecycleSvgInfoAdapter(this);
        recycleSvgInfoAdapter.setViewType(2);
        recycleSvgInfoAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(recycleSvgInfoAdapter);

        myColorPaintViewModel.svgInfos.observe(this, new Observer<List<SvgInfo>>() {
            @Override
            public void onChanged(List<SvgInfo> svgInfos) {
                recycleSvgInfoAdapter.addAllAndClear(svgInfos);
            }
        });

        myColorPaintViewModel.showManage.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Unboxes the flag, so showManage must never be set to null.
                binding.tvCanll.setVisibility(aBoolean?View.VISIBLE:View.GONE);
                binding.tvDelete.setVisibility(aBoolean?View.VISIBLE:View.GONE);

                // Only items already in the adapter get the flag; items added later keep their own
                // value until showManage changes again.
                for (int i = 0; i < recycleSvgInfoAdapter.getAllDatas().size(); i++) {
                    recycleSvgInfoAdapter.getItem(i).showSvgManage.set(aBoolean);
                }
            }
        });

        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void initData() {
        List<SvgInfo> svgInfos = DbController.getInstance(mContext).querySvgInfoAll();
        // The list is set before the flag, so the false written next also reaches the freshly
        // loaded items.
        myColorPaintViewModel.svgInfos.setValue(svgInfos);
        myColorPaintViewModel.showManage.setValue(false);
    }

    @Override
    public void onItemClick(View view, int position, SvgInfo svgInfo) {

        // In manage mode a tap only flips the checked flag, which deleteAdapterChecked reads
        // later.
        if (svgInfo.showSvgManage.get()){
            recycleSvgInfoAdapter.getItem(position).checked.set(!svgInfo.checked.get());
        }else {
            // The activity is opened only after the event callback finishes, and the item goes in
            // under ShowColorPaintActivity's key.
            VTBEventMgr.getInstance().statEventCommon(this, new VTBEventMgr.EventCallback() {
                @Override
                public void eventFinish() {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ShowColorPaintActivity.INTENT_KEY_SVGINFO, svgInfo);
                    skipAct(ColorPaintActivity.class, bundle);
                }
            });
        }

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.tv_bt_right:
                // getValue is unboxed, which relies on initData having set a value during onStart.
                myColorPaintViewModel.showManage.setValue(!myColorPaintViewModel.showManage.getValue());
                break;
            case R.id.tv_canll:
                myColorPaintViewModel.showManage.setValue(false);
                break;
            case R.id.tv_delete:
                deleteAdapterChecked();
                break;
        }
    }

    /**
     * Deletes each checked item from the database by its path and from the adapter. After a
     * removal the later items shift down by one, so i is stepped back. For example, with A and B
     * checked and C not: i=0 removes A, B moves to 0 and is checked again and removed, then C at 0
     * is kept. Without the step back, B would be skipped.
     */
    private void deleteAdapterChecked() {
        int deleteNum = 0;
        for (int i = 0; i < recycleSvgInfoAdapter.getAllDatas().size(); i++) {
            if (recycleSvgInfoAdapter.getItem(i).checked.get()) {
                SvgInfo svgInfo = recycleSvgInfoAdapter.getItem(i);
                DbController.getInstance(mContext).deleteSvgInfoByPath(svgInfo.path);
                recycleSvgInfoAdapter.reMoveItem(i);
                i--;
                deleteNum++;
            }
        }

        // Manage mode ends only after a deletion; with nothing checked the user stays in it and
        // gets a hint instead.
        if (deleteNum>0){
            ToastUtils.showShort("成功删除"+deleteNum+"个作品");
            myColorPaintViewModel.showManage.setValue(false);
        }else {
            ToastUtils.showShort(R.string.readychecked);
        }
    }

    @Override
    public void bindEvent() {

    }
}
