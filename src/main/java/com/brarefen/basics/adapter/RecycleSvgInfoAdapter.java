package com.brarefen.basics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.killua.ui.adapter.BaseRecyclerAdapter;
import com.brarefen.basics.R;
import com.brarefen.basics.entitys.SvgInfo;

/**
 * Grid of colouring pictures. View type 2 is the grid of saved works, whose cells show the manage
 * check state.
 */
public class RecycleSvgInfoAdapter extends BaseRecyclerAdapter<SvgInfo> {

    private final Context context;
    private int viewType = 1;

    public RecycleSvgInfoAdapter(Context context) {
        this.context = context;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return new PictureViewHolder(LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false));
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
