/*
 * Shows one subject's pictures in a two-column grid. The subject number travels in the fragment
 * arguments, and initView reads it back to load that subject's SvgInfo list from SvgDataControl
 * into the adapter. A tap hands the chosen item to ColorPaintActivity under
 * ShowColorPaintActivity's key.
 */
package com.brarefen.basics.ui.fillingcolor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.killua.ui.adapter.BaseRecyclerAdapter;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecycleSvgInfoAdapter;
import com.brarefen.basics.databinding.FragmentListBinding;
import com.brarefen.basics.entitys.SvgInfo;
import com.brarefen.basics.utils.SvgDataControl;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;

/**
 * The pictures of one subject in a grid; a tap opens the picture for colouring.
 */
public class FillingColorListFragment extends BaseFragment<FragmentListBinding, BasePresenter> implements BaseRecyclerAdapter.OnItemClickListener<SvgInfo> {

    private static final String ARG_SUBJECT = "ARG_SUBJECT";

    /**
     * Create the fragment through this factory: initView calls requireArguments, which throws when
     * no arguments were set.
     */
    public static FillingColorListFragment newInstance(int subject) {
        FillingColorListFragment fragment = new FillingColorListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SUBJECT, subject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        RecycleSvgInfoAdapter recycleSvgInfoAdapter = new RecycleSvgInfoAdapter(getContext());
        recycleSvgInfoAdapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(recycleSvgInfoAdapter);
        recycleSvgInfoAdapter.addAllAndClear(SvgDataControl.getInstance().getSvgInfos(requireArguments().getInt(ARG_SUBJECT)));
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onItemClick(View view, int position, SvgInfo svgInfo) {
        // Starting the colouring screen is passed to VTBEventMgr as a callback rather than done
        // here, so whether and when it starts rests with that call.
        VTBEventMgr.getInstance().statEventCommon(getActivity(), () -> startActivity(
                new Intent(getActivity(), ColorPaintActivity.class).putExtra(ShowColorPaintActivity.INTENT_KEY_SVGINFO, svgInfo)));
    }

    @Override
    public void onClickCallback(View view) {
    }
}
