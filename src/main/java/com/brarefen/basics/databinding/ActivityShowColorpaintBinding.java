package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.widget.ColorPaintView;

/**
 * Base type for the finished-picture screen: the picture in its colours that is saved and shared.
 */
public abstract class ActivityShowColorpaintBinding extends ViewDataBinding {
  @NonNull
  public final ColorPaintView colorPaintView;

  protected ActivityShowColorpaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPaintView colorPaintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPaintView = colorPaintView;
  }
}
