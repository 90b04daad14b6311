/*
 * Declares the title bar's three views and three bindable values. LayoutTitleBarBindingImpl fills
 * the views and turns each setter into a rebind.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the title bar that the screens include: a back icon, a title and a right-hand
 * action, all driven by the including screen.
 */
public abstract class LayoutTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLeftBack;

  /**
   * Both the listener and mTitleRight go to this view, so it is clickable and shows the right-hand
   * text.
   */
  @NonNull
  public final AppCompatTextView tvBtRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * One listener serves the back icon and the right-hand action, so it has to tell them apart by
   * the clicked view.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected String mTitleStr;

  @Bindable
  protected String mTitleRight;

  protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLeftBack, AppCompatTextView tvBtRight, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftBack = ivLeftBack;
    this.tvBtRight = tvBtRight;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setTitleStr(@Nullable String titleStr);

  public abstract void setTitleRight(@Nullable String titleRight);
}
