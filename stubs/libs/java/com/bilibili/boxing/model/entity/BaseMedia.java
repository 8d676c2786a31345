// stubs/ replacement of Bilibili Boxing's media item, not the library.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

/** One picked file. */
public abstract class BaseMedia implements Serializable {
    protected final String path;

    public BaseMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
