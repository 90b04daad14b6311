package com.brarefen.basics.entitys;

import androidx.databinding.ObservableBoolean;

import java.io.Serializable;

/**
 * One picture of the colouring book. A saved work is the same picture with the colours of its
 * regions, keyed by path.
 */
public class SvgInfo implements Serializable {

    /** Drawable id of the picture: a vector whose paths are the regions to colour. */
    public int pic;
    public String path;
    /** The regions' colours in path order, comma separated; null while nothing is saved. */
    public String colors;
    public ObservableBoolean showSvgManage = new ObservableBoolean();
    public ObservableBoolean checked = new ObservableBoolean();

    public SvgInfo(int pic, String path, String colors) {
        this.pic = pic;
        this.path = path;
        this.colors = colors;
    }
}
