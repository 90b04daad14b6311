package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base type for the main screen: the pages of the main tabs and the tab strip below them.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final TabLayout tabLayout;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager2, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager2 = viewPager2;
    this.tabLayout = tabLayout;
  }
}
