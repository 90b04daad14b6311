/*
 * Holds the two views the colouring screen exposes, the ColorPaintView and the LinearLayout
 * palette, which subclasses pass in from their mapped bindings array.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.widget.ColorPaintView;

/**
 * Base type for the colouring screen: the picture being coloured and the palette.
 */
public abstract class ActivityColorPaintBinding extends ViewDataBinding {
  /**
   * Both fields are set once in the constructor and marked NonNull.
   */
  @NonNull
  public final ColorPaintView colorPaintView;

  @NonNull
  public final LinearLayout palette;

  protected ActivityColorPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPaintView colorPaintView, LinearLayout palette) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPaintView = colorPaintView;
    this.palette = palette;
  }
}
