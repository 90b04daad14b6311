/*
 * Declares typed handles for the views of the activity_more_wallpaper layout: an included title
 * bar binding, a TabLayout and a ViewPager2. It also declares a bindable click listener. Every
 * static factory ends in the library's inflateInternal or bind with that layout resource, and the
 * overloads without a component pass the default one. Writing the listener is abstract, so the
 * concrete subclass decides how a new listener reaches the title bar.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brarefen.basics.R;

public abstract class ActivityMoreWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Holds the listener that the subclass's setOnClickListener stores and that getOnClickListener
   * returns.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks;
   * ActivityMoreWallpaperBindingImpl passes 1.
   */
  protected ActivityMoreWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding includeTitleBar, TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMoreWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, following LayoutInflater
    // rules.
    return ViewDataBinding.<ActivityMoreWallpaperBinding>inflateInternal(inflater, R.layout.activity_more_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so its root gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityMoreWallpaperBinding>inflateInternal(inflater, R.layout.activity_more_wallpaper, null, false, component);
  }

  public static ActivityMoreWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that is already inflated, instead of inflating a new one.
    return (ActivityMoreWallpaperBinding)bind(component, view, R.layout.activity_more_wallpaper);
  }
}
