// stubs/ replacement of the youth Banner library's image loader, not the library.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image (the value given to setImages) into its view; the app subclasses it. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view for one image; null lets the banner use a plain ImageView. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
