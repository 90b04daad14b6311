/*
 * Holds the collection screen's views: the container, the included title bar binding, the list,
 * the two action texts and the empty-list text. It also holds the bindable view model that
 * subclasses set through setViewModel.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.ui.wallpaper.WallpaperCollectionViewModel;

/**
 * Base type for the collection screen, laid out as the my-color-paint screen and bound to a
 * WallpaperCollectionViewModel.
 */
public abstract class ActivityWallpaperCollectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tvCanll and tvDelete are found only by id. The Impl's executeBindings sets nothing on them.
   */
  @NonNull
  public final AppCompatTextView tvCanll;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvNodata;

  /**
   * The Impl's executeBindings reads this field. Changing it through setViewModel sets its 0x4
   * dirty bit and schedules the rebind.
   */
  @Bindable
  protected WallpaperCollectionViewModel mViewModel;

  protected ActivityWallpaperCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LayoutTitleBarBinding includeTitleBar, RecyclerView recyclerView,
      AppCompatTextView tvCanll, AppCompatTextView tvDelete, AppCompatTextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includeTitleBar = includeTitleBar;
    this.recyclerView = recyclerView;
    this.tvCanll = tvCanll;
    this.tvDelete = tvDelete;
    this.tvNodata = tvNodata;
  }

  public abstract void setViewModel(@Nullable WallpaperCollectionViewModel viewModel);
}
