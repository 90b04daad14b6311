package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base type for the wallpaper tab: the entries to all classes and to the collection, and the
 * first class's page under its tab.
 */
public abstract class FragmentTabTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView layoutMore;

  @NonNull
  public final TextView layoutCollection;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  protected FragmentTabTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView layoutMore, TextView layoutCollection, TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMore = layoutMore;
    this.layoutCollection = layoutCollection;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }
}
