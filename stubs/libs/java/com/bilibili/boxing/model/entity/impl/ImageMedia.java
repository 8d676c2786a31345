// stubs/ replacement of Bilibili Boxing's image item, not the library.
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;

/** A picked (or cropped) image; no separate thumbnails are made, so the thumbnail is the image. */
public class ImageMedia extends BaseMedia {
    public ImageMedia(String path) {
        super(path);
    }

    public String getThumbnailPath() {
        return path;
    }
}
