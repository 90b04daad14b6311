package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the finished-picture screen: the picture that is saved and shared.
 */
public abstract class ActivityShowColorpaintBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView colorPaintView;

  protected ActivityShowColorpaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView colorPaintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPaintView = colorPaintView;
  }
}
