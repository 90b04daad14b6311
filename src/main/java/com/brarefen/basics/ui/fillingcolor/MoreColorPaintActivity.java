/*
 * Shows a tabbed pager of colouring lists, one FillingColorListFragment per entry of
 * SvgDataControl's tabs array, with each tab's title taken from the same array by position.
 * initView creates the adapter and ties the TabLayout to the ViewPager2, and initData, run on
 * every onStart, relies on that adapter to fill the pages. The mediator attached in initView is
 * detached in onDestroy.
 */
package com.brarefen.basics.ui.fillingcolor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.killua.ui.adapter.ViewPager2Adapter;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityMoreColorPaintBinding;
import com.brarefen.basics.utils.SvgDataControl;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

public class MoreColorPaintActivity extends BaseActivity<ActivityMoreColorPaintBinding, BasePresenter> {

    private ViewPager2Adapter viewPager2Adapter;
    private TabLayoutMediator tabLayoutMediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_more_color_paint);
    }

    @Override
    public void initView() {
        binding.setOnClickListener(this::onClickCallback);

        viewPager2Adapter = new ViewPager2Adapter(this);
        // The ViewPager2's first child is its inner RecyclerView, so this turns off the
        // over-scroll glow at the first and last page.
        binding.viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.viewPager2.setAdapter(viewPager2Adapter);
        // 同时预加载多少个item,这里是可以有三个.
        binding.viewPager2.setOffscreenPageLimit(3);

        // With autoRefresh true the mediator rebuilds the tabs whenever the adapter's data
        // changes, so the notifyDataSetChanged in initData also refreshes the titles.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(SvgDataControl.getInstance().tabs[position]);
            }
        });
        tabLayoutMediator.attach();

    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    private void initData() {
        // One fragment per tab title keeps the position passed to onConfigureTab inside the tabs
        // array, and every onStart replaces the pages with new fragments.
        Fragment[] fragments = new Fragment[SvgDataControl.getInstance().tabs.length];
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = FillingColorListFragment.newInstance(i);
        }
        viewPager2Adapter.setmFragments(fragments);
        viewPager2Adapter.notifyDataSetChanged();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_left_back) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tabLayoutMediator.detach();
    }
}
