/*
 * Shows wallpaper categories as tabs over a ViewPager2 of WallpaperFragment pages. initView gets
 * MoreWallpaperViewModel, observes its loading flag and starts the catalogue request. Each time
 * the flag turns false, whether the request succeeded or failed, initTabView reads the tab names
 * the view model stored and rebuilds the pages and tab titles from them. The current
 * TabLayoutMediator is kept between rebuilds. It is detached before a new one is attached, and
 * again on destroy.
 */
package com.brarefen.basics.ui.wallpaper;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.killua.ui.adapter.ViewPager2Adapter;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityMoreWallpaperBinding;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

public class MoreWallpaperActivity extends BaseActivity<ActivityMoreWallpaperBinding, BasePresenter> {

    private MoreWallpaperViewModel moreWallpaperViewModel;
    private ViewPager2Adapter viewPager2Adapter;
    private TabLayoutMediator tabLayoutMediator;
    private ViewModelProvider viewModelProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_more_wallpaper);
    }

    @Override
    public void initView() {
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        moreWallpaperViewModel = viewModelProvider.get(MoreWallpaperViewModel.class);

        binding.setOnClickListener(this::onClickCallback);

        viewPager2Adapter = new ViewPager2Adapter(this);
        //去掉viewpager2的阴影
        View view = binding.viewPager2.getChildAt(0);
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.viewPager2.setAdapter(viewPager2Adapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        binding.viewPager2.setOffscreenPageLimit(3);
        /**
         * 绑定加载对话框
         */
        moreWallpaperViewModel.showLoadingDialog.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showLoadingDialog) {
                if (showLoadingDialog) {
                    showLoadingDialog();
                } else {
                    hideLoadingDialog();
                    // Tabs are built on every false value, including after a failed request, in
                    // which case the previously stored or the default names are used.
                    initTabView();
                }
            }
        });

        moreWallpaperViewModel.initWallpaperAll();
    }

    //初始化tabview
    private void initTabView() {
        String[] tabName = moreWallpaperViewModel.getFragmentTabNames();
        if (tabLayoutMediator != null) {
            // The mediator of an earlier load still reads its own names: it is detached first.
            tabLayoutMediator.detach();
        }
        // There is one page per tab name, in the same order, so pager position i and tab i refer
        // to the same category.
        Fragment[] fragments = new Fragment[tabName.length];
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = WallpaperFragment.newInstance(tabName[i]);
        }

        viewPager2Adapter.setmFragments(fragments);
        viewPager2Adapter.notifyDataSetChanged();
        // With autoRefresh set to true the mediator rebuilds the tabs whenever the adapter reports
        // a change. The strategy captures this call's tabName array for the titles.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabName[position]);
            }
        });
        tabLayoutMediator.attach();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
    }
}
