/*
 * Holds the detail screen's wallpaper in an ObservableField, so views bound to it refresh when it
 * is set.
 */
package com.brarefen.basics.ui.wallpaper;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.brarefen.basics.entitys.WallpaperInfo;

/**
 * The wallpaper that the detail screen shows.
 */
public class WallpaperDetailViewModel extends ViewModel {
    public ObservableField<WallpaperInfo> wallpaperInfoObservableField = new ObservableField<>();
}
