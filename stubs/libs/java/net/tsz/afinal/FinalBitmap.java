package net.tsz.afinal;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Replacement of afinal's FinalBitmap (not served), called members only: display hands the image
 * to Universal Image Loader.
 */
public class FinalBitmap {
    public void display(ImageView imageView, String url) {
        // Goes through Universal Image Loader, not afinal's own loader and cache.
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
