/*
 * Maps a layout id to the binding class that wraps its inflated root view, once the root is known
 * to carry a string tag starting with "layout/". Each id listed gets a fresh binding built from
 * the component and the root, and any other id yields null. The multi-root, tag-lookup and BR-name
 * methods answer only null or 0. collectDependencies hands the merged mapper one dependency, the
 * base-adapters library mapper.
 */
package com.brarefen.basics;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.databinding.*;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding of each app layout from its inflated root, whose tag is
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag check runs before the id switch, so even a known layout id throws
        // IllegalArgumentException when the root's tag is missing or not a String.
        if (!(view.getTag() instanceof String) || !((String) view.getTag()).startsWith("layout/")) {
            throw new IllegalArgumentException("view must have a layout tag");
        }
        // Only the id picks the binding class, and the tag's text after "layout/" is not read
        // here. For example, R.layout.activity_paint_detail gives an
        // ActivityPaintDetailBindingImpl over view.
        switch (layoutId) {
            case R.layout.activity_main:
                return new ActivityMainBindingImpl(component, view);
            case R.layout.fragment_tab_two:
                return new FragmentTabTwoBindingImpl(component, view);
            case R.layout.fragment_tab_three:
                return new FragmentTabThreeBindingImpl(component, view);
            case R.layout.fragment_list:
                return new FragmentListBindingImpl(component, view);
            case R.layout.layout_title_bar:
                return new LayoutTitleBarBindingImpl(component, view);
            case R.layout.activity_more_color_paint:
                return new ActivityMoreColorPaintBindingImpl(component, view);
            case R.layout.activity_my_color_paint:
                return new ActivityMyColorPaintBindingImpl(component, view);
            case R.layout.activity_color_paint:
                return new ActivityColorPaintBindingImpl(component, view);
            case R.layout.activity_show_colorpaint:
                return new ActivityShowColorpaintBindingImpl(component, view);
            case R.layout.activity_paint_detail:
                return new ActivityPaintDetailBindingImpl(component, view);
            case R.layout.activity_more_wallpaper:
                return new ActivityMoreWallpaperBindingImpl(component, view);
            case R.layout.activity_wallpaper_collection:
                return new ActivityWallpaperCollectionBindingImpl(component, view);
            case R.layout.activity_wallpaper_detail:
                return new ActivityWallpaperDetailBindingImpl(component, view);
        }
        // Any id not listed above falls through to null, so callers must handle a missing binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts are not mapped here, and every call answers null whatever the views
        // or id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Answers 0 for every tag, so this mapper resolves no layout from tag text.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns null for every id, so this mapper turns no BR id into a name.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The only dependency is the base-adapters library mapper, and singletonList keeps the
        // returned list fixed at one element.
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
