// stubs/ replacement of Bilibili Boxing's media loader interface, not the library.
package com.bilibili.boxing.loader;

import android.widget.ImageView;

/** Shows a picked or listed image; the app hands in its own implementation. */
public interface IBoxingMediaLoader {
    void displayThumbnail(ImageView img, String absPath, int width, int height);

    void displayRaw(ImageView img, String absPath, int width, int height, IBoxingCallback callback);
}
