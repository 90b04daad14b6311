package com.brarefen.basics.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Binding adapters that the layouts' bindings call.
 */
public class DatabindingAdapter {

    public static class DrawableBindingAdapter {

        /** Sizes the TextView's top drawable to width x height dp. */
        public static void drawableTop(TextView textView, int width, int height) {
            Drawable top = textView.getCompoundDrawables()[1];
            if (top != null) {
                top.setBounds(0, 0, ConvertUtils.dp2px(width), ConvertUtils.dp2px(height));
                textView.setCompoundDrawables(null, top, null, null);
            }
        }
    }
}
