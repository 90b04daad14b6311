package com.brarefen.basics.ui.fillingcolor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brarefen.basics.entitys.SvgInfo;

import java.util.List;

/**
 * The saved works and whether the screen is in manage mode.
 */
public class MyColorPaintViewModel extends ViewModel {
    public MutableLiveData<List<SvgInfo>> svgInfos = new MutableLiveData<>();
    public MutableLiveData<Boolean> showManage = new MutableLiveData<>();
}
