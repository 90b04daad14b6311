/*
 * Shows a tab strip over a ViewPager2 of colouring-list pages, plus two buttons that open other
 * activities. initView binds the activity-scoped MainViewModel and the click handler, builds the
 * adapter and links tabs to pages with a mediator; onStart then fills the adapter, so initView
 * must run first. Button taps open their activity only after a stat event finishes, and onDestroy
 * detaches the mediator.
 */
package com.brarefen.basics.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.killua.ui.adapter.ViewPager2Adapter;
import com.brarefen.basecore.EventStatConstant;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.FragmentTabThreeBinding;
import com.brarefen.basics.ui.fillingcolor.FillingColorListFragment;
import com.brarefen.basics.ui.fillingcolor.MoreColorPaintActivity;
import com.brarefen.basics.ui.fillingcolor.MyColorPaintActivity;
import com.brarefen.basics.ui.main.MainViewModel;
import com.brarefen.basics.utils.SvgDataControl;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;

public class TabThreeFragment extends BaseFragment<FragmentTabThreeBinding, BasePresenter> {

    private ViewPager2Adapter viewPager2Adapter;
    private ViewModelProvider viewModelProvider;
    private MainViewModel mainViewModel;
    private TabLayoutMediator tabLayoutMediator;

    public TabThreeFragment() {
    }

    public static TabThreeFragment newInstance() {
        TabThreeFragment fragment = new TabThreeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The provider is scoped to the host activity, so the MainViewModel below is the instance
        // the activity and its other fragments share.
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(requireActivity());
        }
        mainViewModel = viewModelProvider.get(MainViewModel.class);
        binding.setMainViewModel(mainViewModel); // 为dataBinding 变量 mainViewModel 赋值
        binding.setOnCLickListener(this::onClickCallback);

        viewPager2Adapter = new ViewPager2Adapter(this);
        // viewPager2 左右离开时 回弹阴影
        binding.viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.viewPager2.setAdapter(viewPager2Adapter);
        binding.viewPager2.setOffscreenPageLimit(3); // 预加载3个

        // With autoRefresh true, the mediator rebuilds the tabs whenever the adapter is notified,
        // so initData also refreshes the titles; tab text is looked up by page position, so tabs
        // needs at least as many entries as there are pages.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(SvgDataControl.getInstance().tabs[position]);
            }
        });
        tabLayoutMediator.attach(); // 一定不要忽略了 否则界面不显示title
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_tab_three;
    }

    @Override
    public void onResume() {
        super.onResume();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    /**
     * Runs on every onStart, replacing the pages with a fresh one-element array that holds the
     * list fragment for index 0.
     */
    private void initData() {
        Fragment[] fragments = new Fragment[1];
        for (int i = 0; i < 1; i++) {
            fragments[i] = FillingColorListFragment.newInstance(i);
        }
        viewPager2Adapter.setmFragments(fragments);
        viewPager2Adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        // Both buttons navigate only from the eventFinish callback of statEventCommon; any other
        // id is ignored.
        int id = v.getId();
        if (id == R.id.layout_my_paint) {
            VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                @Override
                public void eventFinish() {
                    skipAct(MyColorPaintActivity.class);
                }
            });
        } else if (id == R.id.layout_subject) {
            VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                @Override
                public void eventFinish() {
                    skipAct(MoreColorPaintActivity.class);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listeners the mediator added; this relies on initView having created it.
        tabLayoutMediator.detach();
    }
}
