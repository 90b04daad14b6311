/*
 * Sets up the bottom tab strip over a two-page pager holding the colouring tab and the wallpaper
 * tab, and names each tab from tabNames by position.
 */
package com.brarefen.basics.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.killua.ui.adapter.ViewPager2Adapter;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityMainBinding;
import com.brarefen.basics.ui.main.fragment.TabThreeFragment;
import com.brarefen.basics.ui.main.fragment.TabTwoFragment;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

/**
 * The start: the main tabs, switched with the tab strip at the bottom.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    /**
     * The entries are in the same order as the fragment array below: index 0 names
     * TabThreeFragment and index 1 names TabTwoFragment.
     */
    private final String[] tabNames = {"填色", "壁纸"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this);
        // The array's order fixes the page order, and so which tab name each page gets.
        viewPager2Adapter.setmFragments(new Fragment[]{TabThreeFragment.newInstance(), TabTwoFragment.newInstance()});
        // The tabs hold pagers of their own, so pages change only through the tab strip.
        binding.viewPager2.setUserInputEnabled(false);
        binding.viewPager2.setAdapter(viewPager2Adapter);
        // attach must come after setAdapter, since TabLayoutMediator throws when the pager has no
        // adapter yet.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager2, (tab, position) -> tab.setText(tabNames[position])).attach();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
