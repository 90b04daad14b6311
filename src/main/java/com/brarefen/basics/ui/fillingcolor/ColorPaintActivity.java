package com.brarefen.basics.ui.fillingcolor;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityColorPaintBinding;
import com.brarefen.basics.entitys.SvgInfo;
import com.brarefen.basics.greendao.DbController;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

/**
 * Colours the picture of the SvgInfo under INTENT_KEY_SVGINFO: a tap on a region fills it with the
 * colour chosen in the palette. Saving stores the work and shows it finished.
 */
public class ColorPaintActivity extends BaseActivity<ActivityColorPaintBinding, BasePresenter> {

    private SvgInfo svgInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_color_paint);
    }

    @Override
    public void initView() {
        svgInfo = (SvgInfo) getIntent().getSerializableExtra(ShowColorPaintActivity.INTENT_KEY_SVGINFO);
        binding.colorPaintView.setPicture(svgInfo.pic, svgInfo.colors);
        // The first swatch is chosen until another is tapped.
        onClickCallback(binding.palette.getChildAt(0));
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_save) {
            svgInfo.colors = binding.colorPaintView.getColors();
            DbController.getInstance(mContext).insertSvgInfo(svgInfo);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ShowColorPaintActivity.INTENT_KEY_SVGINFO, svgInfo);
            skipAct(ShowColorPaintActivity.class, bundle);
        } else if (view.getParent() == binding.palette) {
            // A swatch's background is its colour; the chosen swatch stands out larger.
            binding.colorPaintView.setColor(((ColorDrawable) view.getBackground()).getColor());
            for (int i = 0; i < binding.palette.getChildCount(); i++) {
                binding.palette.getChildAt(i).setScaleY(binding.palette.getChildAt(i) == view ? 1.4f : 1f);
            }
        }
    }
}
