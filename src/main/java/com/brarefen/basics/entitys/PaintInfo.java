package com.brarefen.basics.entitys;

import java.io.Serializable;

/**
 * A painting kept as an image file.
 */
public class PaintInfo implements Serializable {

    private final String path;

    public PaintInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
