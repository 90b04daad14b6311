/*
 * Holds one catalogue entry: four fixed strings and a collection flag, which is the only field
 * changed after construction.
 */
package com.brarefen.basics.entitys;

import androidx.databinding.ObservableBoolean;

import java.io.Serializable;

/**
 * One wallpaper of the catalogue, keyed by its url; collection says whether the user collected it.
 */
public class WallpaperInfo implements Serializable {

    private final String kind;
    private final String url;
    private final String name;
    private final String classes;
    /**
     * Changing this alters only the object; DbController.updateWallpaperInfo writes it back,
     * matched by url.
     */
    private boolean collection;
    /**
     * These are observable so that layouts bound to these flags redraw when they change.
     */
    public ObservableBoolean showSvgManage = new ObservableBoolean();
    public ObservableBoolean checked = new ObservableBoolean();

    /**
     * The parameter order matches DbController's WALLPAPER_COLUMNS, which builds entries from
     * cursor columns 0 to 4.
     */
    public WallpaperInfo(String kind, String url, String name, String classes, boolean collection) {
        this.kind = kind;
        this.url = url;
        this.name = name;
        this.classes = classes;
        this.collection = collection;
    }

    public String getKind() {
        return kind;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getClasses() {
        return classes;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }
}
