package com.brarefen.basics.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.entitys.SvgInfo;

/**
 * Grid of colouring pictures; view type 2 is the grid of saved works.
 */
public class RecycleSvgInfoAdapter extends PictureAdapter<SvgInfo> {

    public RecycleSvgInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, SvgInfo svgInfo) {
        PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
        pictureViewHolder.ivPic.setImageResource(svgInfo.pic);
        if (viewType == 2) {
            pictureViewHolder.bindManage(svgInfo.showSvgManage, svgInfo.checked);
        }
    }
}
