/*
 * Lists the wallpapers of one class, named by the string passed to newInstance, in a three-column
 * grid. The class name travels in the fragment's arguments, so it survives re-creation of the
 * fragment. initView builds the adapter, and onStart refills it from the database on every start.
 * A tapped item is put into an Intent as an extra for the wallpaper detail screen.
 */
package com.brarefen.basics.ui.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.killua.ui.adapter.BaseRecyclerAdapter;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecycleWallpaperInfoAdapter;
import com.brarefen.basics.databinding.FragmentListBinding;
import com.brarefen.basics.entitys.WallpaperInfo;
import com.brarefen.basics.greendao.DbController;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;

/**
 * The wallpapers of one class in a grid; a tap opens the wallpaper's detail.
 */
public class WallpaperFragment extends BaseFragment<FragmentListBinding, BasePresenter> implements BaseRecyclerAdapter.OnItemClickListener<WallpaperInfo> {

    /**
     * Bundle key: newInstance writes the class name under it, and onStart reads it back.
     */
    private static final String ARG_CLASSES = "ARG_CLASSES";
    private RecycleWallpaperInfoAdapter recycleWallpaperInfoAdapter;

    /**
     * Use this instead of the constructor; onStart calls requireArguments, which throws if no
     * arguments were set.
     */
    public static WallpaperFragment newInstance(String classes) {
        WallpaperFragment fragment = new WallpaperFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CLASSES, classes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        recycleWallpaperInfoAdapter = new RecycleWallpaperInfoAdapter(getContext());
        recycleWallpaperInfoAdapter.setOnItemClickListener(this);
        // Three columns per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setAdapter(recycleWallpaperInfoAdapter);
    }

    /**
     * onStart follows onViewCreated, where initView runs, so the adapter already exists here.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Reloaded on every start, so a wallpaper collected on the detail screen opens as collected.
        recycleWallpaperInfoAdapter.addAllAndClear(DbController.getInstance(requireContext())
                .queryWallpaperInfoByClasses(requireArguments().getString(ARG_CLASSES)));
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onItemClick(View view, int position, WallpaperInfo wallpaperInfo) {
        // As in TabTwoFragment, the screen start is handed to VTBEventMgr as a callback, and the
        // tapped WallpaperInfo goes along as the extra.
        VTBEventMgr.getInstance().statEventCommon(getActivity(), () -> startActivity(new Intent(getActivity(), WallpaperDetailActivity.class)
                .putExtra(WallpaperDetailActivity.INTENTKEY_WALLPAPERINFO, wallpaperInfo)));
    }

    @Override
    public void onClickCallback(View view) {
    }
}
