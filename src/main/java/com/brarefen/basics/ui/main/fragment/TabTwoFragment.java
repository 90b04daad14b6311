/*
 * Runs the wallpaper tab. It takes a view model scoped to this fragment, ties a ViewPager2 to the
 * tab strip, and asks the view model to load the catalogue. While the showLoadingDialog flag is
 * true, the host activity shows its loading dialog. When the flag turns false, the first of the
 * view model's tab names becomes both the tab's label and the argument of the single
 * WallpaperFragment page. Both entry layouts route through onClickCallback, which picks the screen
 * to open by view id.
 */
package com.brarefen.basics.ui.main.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayoutMediator;
import com.killua.ui.adapter.ViewPager2Adapter;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.FragmentTabTwoBinding;
import com.brarefen.basics.ui.wallpaper.MoreWallpaperActivity;
import com.brarefen.basics.ui.wallpaper.WallpaperCollectionActivity;
import com.brarefen.basics.ui.wallpaper.WallpaperFragment;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;

/**
 * The wallpaper tab: it loads the catalogue, then shows the first class's wallpapers under its
 * tab, with entries to all classes and to the collection.
 */
public class TabTwoFragment extends BaseFragment<FragmentTabTwoBinding, BasePresenter> {

    /**
     * Obtained through ViewModelProvider(this), so it lives as long as this fragment, not as long
     * as the activity.
     */
    private TabTwoFragmentViewModel tabTwoFragmentViewModel;
    private ViewPager2Adapter viewPager2Adapter;
    /**
     * The mediator's label lambda reads this field, so the observer sets it before notifying the
     * adapter; every tab gets this same label.
     */
    private String firstTabName;

    public static TabTwoFragment newInstance() {
        return new TabTwoFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_tab_two;
    }

    @Override
    public void initView() {
        tabTwoFragmentViewModel = new ViewModelProvider(this).get(TabTwoFragmentViewModel.class);
        binding.layoutMore.setOnClickListener(this::onClickCallback);
        binding.layoutCollection.setOnClickListener(this::onClickCallback);

        viewPager2Adapter = new ViewPager2Adapter(this);
        binding.viewPager2.setAdapter(viewPager2Adapter);
        // The true argument is autoRefresh: the mediator rebuilds its tabs when the adapter
        // reports a change, which is how the label appears after notifyDataSetChanged.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, (tab, position) -> tab.setText(firstTabName)).attach();

        // The host must be a BaseActivity, otherwise this cast throws as soon as the view is set
        // up.
        BaseActivity<?, ?> activity = (BaseActivity<?, ?>) requireActivity();
        tabTwoFragmentViewModel.showLoadingDialog.observe(getViewLifecycleOwner(), showLoadingDialog -> {
            if (showLoadingDialog) {
                activity.showLoadingDialog();
            } else {
                // As in MoreWallpaperActivity: a failed request shows the stored or default names.
                activity.hideLoadingDialog();
                // The view model must return at least one name, or indexing with 0 throws.
                firstTabName = tabTwoFragmentViewModel.getFragmentTabNames()[0];
                viewPager2Adapter.setmFragments(new Fragment[]{WallpaperFragment.newInstance(firstTabName)});
                viewPager2Adapter.notifyDataSetChanged();
            }
        });
        // Begins the load. Its progress and its end reach this fragment only through the
        // showLoadingDialog observer registered above.
        tabTwoFragmentViewModel.initWallpaperAll();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
        // Any id other than layout_more opens the collection, so another clickable view wired to
        // this callback would open the collection too.
        Class<?> screen = view.getId() == R.id.layout_more ? MoreWallpaperActivity.class : WallpaperCollectionActivity.class;
        // The navigation is not run directly but handed to VTBEventMgr as a callback.
        VTBEventMgr.getInstance().statEventCommon(getActivity(), () -> skipAct(screen));
    }
}
