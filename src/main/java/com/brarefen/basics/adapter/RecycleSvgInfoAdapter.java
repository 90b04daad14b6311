package com.brarefen.basics.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.entitys.SvgInfo;
import com.brarefen.basics.widget.ColorPaintView;

/**
 * Grid of colouring pictures; view type 2 is the grid of saved works, each shown in its colours.
 */
public class RecycleSvgInfoAdapter extends PictureAdapter<SvgInfo> {

    private static final int WORK_SIZE = 300;

    public RecycleSvgInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, SvgInfo svgInfo) {
        PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
        if (viewType == 2) {
            pictureViewHolder.ivPic.setImageBitmap(drawWork(svgInfo));
            pictureViewHolder.bindManage(svgInfo.showSvgManage, svgInfo.checked);
        } else {
            pictureViewHolder.ivPic.setImageResource(svgInfo.pic);
        }
    }

    /** The work drawn by a ColorPaintView, as the colouring and finished screens show it. */
    private Bitmap drawWork(SvgInfo svgInfo) {
        ColorPaintView work = new ColorPaintView(context, null);
        work.setPicture(svgInfo.pic, svgInfo.colors);
        work.layout(0, 0, WORK_SIZE, WORK_SIZE);
        Bitmap bitmap = Bitmap.createBitmap(WORK_SIZE, WORK_SIZE, Bitmap.Config.ARGB_8888);
        work.draw(new Canvas(bitmap));
        return bitmap;
    }
}
