package com.brarefen.basics.ui.wallpaper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brarefen.basics.entitys.WallpaperInfo;

import java.util.List;

/**
 * The collected wallpapers and whether the screen is in manage mode.
 */
public class WallpaperCollectionViewModel extends ViewModel {
    public MutableLiveData<List<WallpaperInfo>> wallpaperInfos = new MutableLiveData<>();
    public MutableLiveData<Boolean> showManage = new MutableLiveData<>();
}
