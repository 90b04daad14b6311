/*
 * Lists the wallpapers returned by the database query for collected items in a three-column grid
 * and lets the user delete them in an edit mode. The list and the edit flag live in
 * WallpaperCollectionViewModel. Observers registered in initView hand the list to the adapter and
 * copy the edit flag to every item's showSvgManage field. onStart reloads the rows and leaves edit
 * mode each time the screen becomes visible, so collection changes made on the detail screen show
 * up on return.
 */
package com.brarefen.basics.ui.wallpaper;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.killua.ui.adapter.BaseRecyclerAdapter;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecycleWallpaperInfoAdapter;
import com.brarefen.basics.databinding.ActivityWallpaperCollectionBinding;
import com.brarefen.basics.entitys.WallpaperInfo;
import com.brarefen.basics.greendao.DbController;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import java.util.List;

public class WallpaperCollectionActivity extends BaseActivity<ActivityWallpaperCollectionBinding, BasePresenter> implements BaseRecyclerAdapter.OnItemClickListener<WallpaperInfo> {


    private WallpaperCollectionViewModel wallpaperCollectionViewModel;
    private ViewModelProvider viewModelProvider;
    private RecycleWallpaperInfoAdapter recycleWallpaperInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_collection);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        wallpaperCollectionViewModel = viewModelProvider.get(WallpaperCollectionViewModel.class);
        binding.setViewModel(wallpaperCollectionViewModel);

        binding.includeTitleBar.setOnClickListener(this::onClickCallback);

        //网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int p5 = ConvertUtils.dp2px(5);
                int p16 = ConvertUtils.dp2px(16);
                int p8 = ConvertUtils.dp2px(8);
                outRect.top = p5;
                outRect.bottom = p5;
                // Outer columns get 16dp on their outer edge and the middle column 8dp on both
                // sides. Every cell gets 5dp above and below, so rows end up 10dp apart. Example:
                // position 7 gives 7 % 3 = 1, the middle column.
                switch (parent.getChildAdapterPosition(view) % 3) {
                    case 0:
                        outRect.left = p16;
                        break;
                    case 1:
                        outRect.left = p8;
                        outRect.right = p8;
                        break;
                    case 2:
                        outRect.right = p16;
                        break;
                    default:
                        break;
                }
            }
        });
        recycleWallpaperInfoAdapter = new RecycleWallpaperInfoAdapter(this);
        recycleWallpaperInfoAdapter.setViewType(2);
        recycleWallpaperInfoAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(recycleWallpaperInfoAdapter);


        /**
         * 绑定收藏壁纸列表数据
         */
        wallpaperCollectionViewModel.wallpaperInfos.observe(this, new Observer<List<WallpaperInfo>>() {
            @Override
            public void onChanged(List<WallpaperInfo> wallpaperInfos) {
                recycleWallpaperInfoAdapter.addAllAndClear(wallpaperInfos);
            }
        });
        /**
         * 绑定编辑按钮事件
         */
        wallpaperCollectionViewModel.showManage.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                binding.tvCanll.setVisibility(bool ? View.VISIBLE : View.GONE);
                binding.tvDelete.setVisibility(bool ? View.VISIBLE : View.GONE);
                for (int i = 0; i < recycleWallpaperInfoAdapter.getAllDatas().size(); i++) {
                    recycleWallpaperInfoAdapter.getItem(i).showSvgManage.set(bool);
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
        List<WallpaperInfo> list = DbController.getInstance(mContext).queryWallpaperInfoIsCollection();
        wallpaperCollectionViewModel.wallpaperInfos.setValue(list);
        wallpaperCollectionViewModel.showManage.setValue(false);
    }

    @Override
    public void onItemClick(View view, int position, WallpaperInfo wallpaperInfo) {
        // In edit mode a tap toggles the item's checked mark, which deleteAdapterChecked reads
        // later. Otherwise the tap first runs the common event through VTBEventMgr and opens the
        // detail screen only when eventFinish is called, passing the item as a Serializable extra.
        if (wallpaperInfo.showSvgManage.get()) {
            //如果处于编辑状态
            recycleWallpaperInfoAdapter.getItem(position).checked.set(!wallpaperInfo.checked.get());
        } else {
            VTBEventMgr.getInstance().statEventCommon(WallpaperCollectionActivity.this, new VTBEventMgr.EventCallback() {
                @Override
                public void eventFinish() {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(WallpaperDetailActivity.INTENTKEY_WALLPAPERINFO, wallpaperInfo);
                    //壁纸详情
                    skipAct(WallpaperDetailActivity.class, bundle);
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
                //设置编辑模式
                wallpaperCollectionViewModel.showManage.setValue(!wallpaperCollectionViewModel.showManage.getValue());
                break;
            case R.id.tv_canll:
                //取消编辑模式
                wallpaperCollectionViewModel.showManage.setValue(false);
                break;
            case R.id.tv_delete:
                //删除被选中
                deleteAdapterChecked();
                break;

        }
    }

    private void deleteAdapterChecked() {
        int deleteNum = 0;
        // size() is read again on every pass, so the bound shrinks as items are removed.
        for (int i = 0; i < recycleWallpaperInfoAdapter.getAllDatas().size(); i++) {
            //遍历全部数据
            if (recycleWallpaperInfoAdapter.getItem(i).checked.get()) {
                WallpaperInfo wallpaperInfo = recycleWallpaperInfoAdapter.getItem(i);
                // The row is removed from the database and the item from the adapter in the same
                // step, so the list stays in step with the table without a reload.
                DbController.getInstance(mContext).deleteWallpaperInfo(wallpaperInfo);
                recycleWallpaperInfoAdapter.reMoveItem(i);
                // Removing item i shifts the next item into index i, so the index steps back to
                // examine it. Example: with items 1 and 2 checked, removing 1 moves the old item 2
                // to index 1. i drops to 0, the loop raises it to 1, and that item is removed too.
                i--;
                deleteNum++;
            }
        }
        // When at least one item was deleted, the count is reported and edit mode is left. With
        // none checked, a hint toast is shown and edit mode stays on.
        if (deleteNum > 0) {
            ToastUtils.showShort("成功删除" + deleteNum + "个作品");
            wallpaperCollectionViewModel.showManage.setValue(false);
        } else {
            ToastUtils.showShort(R.string.readychecked);
        }
    }
}
