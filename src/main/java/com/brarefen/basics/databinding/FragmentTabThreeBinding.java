package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brarefen.basics.ui.main.MainViewModel;

/**
 * Base type for the colouring tab: the entries to the user's works and to the subjects, and the
 * first subject's page under its tab.
 */
public abstract class FragmentTabThreeBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected MainViewModel mMainViewModel;

  @Bindable
  protected View.OnClickListener mOnCLickListener;

  protected FragmentTabThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  public abstract void setOnCLickListener(@Nullable View.OnClickListener onCLickListener);
}
