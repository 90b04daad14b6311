/*
 * Holds the detail screen's container and the bindable wallpaper view model, which subclasses set
 * through setWallpaperViewModel and read when binding.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.ui.wallpaper.WallpaperDetailViewModel;

/**
 * Base type for the wallpaper detail screen, bound to a WallpaperDetailViewModel.
 */
public abstract class ActivityWallpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * The variable is named wallpaperViewModel, so its BR id is 12 in the Impl, not the 11 that the
   * other screens' viewModel uses.
   */
  @Bindable
  protected WallpaperDetailViewModel mWallpaperViewModel;

  protected ActivityWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setWallpaperViewModel(@Nullable WallpaperDetailViewModel wallpaperViewModel);
}
