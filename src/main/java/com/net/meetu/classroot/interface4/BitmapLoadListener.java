/*
 * Connects a Glide bitmap request to the picker's IBoxingCallback so the caller learns whether a
 * full image loaded. With a callback it handles both outcomes itself; without one it leaves the
 * outcome to Glide.
 */
package com.net.meetu.classroot.interface4;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

class BitmapLoadListener implements com.bumptech.glide.request.RequestListener<String, Bitmap> {
    final GlideImageLoader loader;
    final com.bilibili.boxing.loader.IBoxingCallback callback;
    final ImageView imageView;

    BitmapLoadListener(GlideImageLoader loader, com.bilibili.boxing.loader.IBoxingCallback callback,
                       ImageView imageView) {
        this.loader = loader;
        this.callback = callback;
        this.imageView = imageView;
    }

    /**
     * Returning true tells Glide the failure is handled, so it skips its own error handling. With
     * no callback it returns false and Glide falls back to its default.
     */
    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target,
                               boolean isFirstResource) {
        if (callback != null) {
            callback.onFail(e);
            return true;
        }
        return false;
    }

    /**
     * Sets the bitmap itself and returns true so Glide does not set it again. With no callback or
     * no bitmap it returns false and lets Glide's target display the result.
     */
    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        if (resource != null && callback != null) {
            imageView.setImageBitmap(resource);
            callback.onSuccess();
            return true;
        }
        return false;
    }
}
