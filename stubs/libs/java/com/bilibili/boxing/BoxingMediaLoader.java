// stubs/ replacement of Bilibili Boxing's loader singleton, not the library.
package com.bilibili.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingMediaLoader;

/** Holds the app's image loader; the picker shows its thumbnails through it. */
public class BoxingMediaLoader {
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();
    private IBoxingMediaLoader loader;

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        this.loader = loader;
    }

    public void displayThumbnail(ImageView img, String path, int width, int height) {
        if (loader != null) {
            loader.displayThumbnail(img, path, width, height);
        }
    }
}
