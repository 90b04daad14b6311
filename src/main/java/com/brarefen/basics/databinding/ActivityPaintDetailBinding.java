/*
 * Declares typed handles for the views of the activity_paint_detail layout: a FrameLayout
 * container, back and share AppCompatImageViews and a StatusBarView. It also declares a bindable
 * PaintDetailViewModel. Every static factory ends in the library's inflateInternal or bind for
 * that layout resource, and overloads without a component use the default one. setViewModel is
 * abstract, so a concrete subclass decides how a new view model triggers a rebind.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.R;
import com.brarefen.basics.ui.paint.PaintDetailViewModel;
import com.brarefen.common.widget.view.StatusBarView;

public abstract class ActivityPaintDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivLeftBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Holds the view model that getViewModel returns and that the subclass's setViewModel writes.
   */
  @Bindable
  protected PaintDetailViewModel mViewModel;

  /**
   * The constructor only stores the views it is given. Locating them in the inflated tree is the
   * subclass's job.
   */
  protected ActivityPaintDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView ivLeftBack, AppCompatImageView ivShare,
      StatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivLeftBack = ivLeftBack;
    this.ivShare = ivShare;
    this.statusBar = statusBar;
  }

  public abstract void setViewModel(@Nullable PaintDetailViewModel viewModel);

  @Nullable
  public PaintDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, as LayoutInflater does.
    return ViewDataBinding.<ActivityPaintDetailBinding>inflateInternal(inflater, R.layout.activity_paint_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // params.
    return ViewDataBinding.<ActivityPaintDetailBinding>inflateInternal(inflater, R.layout.activity_paint_detail, null, false, component);
  }

  public static ActivityPaintDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaintDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around a view that is already inflated, instead of inflating a new one.
    return (ActivityPaintDetailBinding)bind(component, view, R.layout.activity_paint_detail);
  }
}
