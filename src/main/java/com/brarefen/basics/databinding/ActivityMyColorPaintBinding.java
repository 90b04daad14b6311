/*
 * Declares typed handles for the views of the activity_my_color_paint layout: a FrameLayout
 * container, an included title bar binding, a RecyclerView and three AppCompatTextViews. It also
 * declares a bindable MyColorPaintViewModel. The static inflate and bind factories all end in the
 * library's inflateInternal or bind for that layout resource, using the default component when
 * none is passed. setViewModel is abstract. ActivityMyColorPaintBindingImpl implements it by
 * recording a dirty bit and requesting a rebind.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.basics.ui.fillingcolor.MyColorPaintViewModel;

public abstract class ActivityMyColorPaintBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCanll;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvNodata;

  /**
   * Holds the current view model. getViewModel returns it, and the subclass's setViewModel
   * replaces it.
   */
  @Bindable
  protected MyColorPaintViewModel mViewModel;

  /**
   * The subclass passes 2 for _localFieldCount: one field for the title bar and one for the view
   * model's svgInfos LiveData.
   */
  protected ActivityMyColorPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable MyColorPaintViewModel viewModel);

  @Nullable
  public MyColorPaintViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyColorPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyColorPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as a child.
    return ViewDataBinding.<ActivityMyColorPaintBinding>inflateInternal(inflater, R.layout.activity_my_color_paint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyColorPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyColorPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the root view gets no parent layout params.
    return ViewDataBinding.<ActivityMyColorPaintBinding>inflateInternal(inflater, R.layout.activity_my_color_paint, null, false, component);
  }

  public static ActivityMyColorPaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyColorPaintBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from activity_my_color_paint instead of inflating a
    // new one.
    return (ActivityMyColorPaintBinding)bind(component, view, R.layout.activity_my_color_paint);
  }
}
