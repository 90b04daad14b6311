package com.brarefen.basics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.killua.ui.adapter.BaseRecyclerAdapter;
import com.brarefen.basics.R;

/**
 * A grid of pictures in item_picture cells. View type 2 is the grid of the user's own items,
 * whose cells show the manage check state.
 */
public abstract class PictureAdapter<T> extends BaseRecyclerAdapter<T> {

    protected final Context context;
    protected int viewType = 1;

    protected PictureAdapter(Context context) {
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
}
