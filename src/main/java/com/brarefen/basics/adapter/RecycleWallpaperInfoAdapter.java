/*
 * Binds each wallpaper cell by loading its url into the picture with Glide. In the manage grid
 * (viewType 2) it also ties the cell's check mark to the item's manage and checked flags.
 */
package com.brarefen.basics.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brarefen.basics.entitys.WallpaperInfo;

/**
 * Grid of wallpapers, loaded from their urls; view type 2 is the grid of collected wallpapers.
 */
public class RecycleWallpaperInfoAdapter extends PictureAdapter<WallpaperInfo> {

    public RecycleWallpaperInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, WallpaperInfo wallpaperInfo) {
        PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
        // The url is loaded on every bind, so a recycled cell gets the new item's image.
        Glide.with(context).load(wallpaperInfo.getUrl()).into(pictureViewHolder.ivPic);
        if (viewType == 2) {
            pictureViewHolder.bindManage(wallpaperInfo.showSvgManage, wallpaperInfo.checked);
        }
    }
}
