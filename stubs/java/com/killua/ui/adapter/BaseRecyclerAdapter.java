// Small replacement for the UI library's list adapter: it keeps the items and reports taps.
package com.killua.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    private final List<T> datas = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addAllAndClear(List<T> items) {
        datas.clear();
        datas.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getAllDatas() {
        return datas;
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void reMoveItem(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (onItemClickListener != null && current != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, current, datas.get(current));
            }
        });
        onBindItem(holder, datas.get(position));
    }

    protected abstract void onBindItem(RecyclerView.ViewHolder holder, T item);
}
