/*
 * Binds carousel items for Personal_details_01198: each item string is used as an image URL that
 * Picasso loads into the slide, while text slots are left untouched.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.meetu.redirect.resolverA.interface3.ResultCallback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

class PicassoImageAdapter extends ResultCallback<String> {
    final Personal_details_01198 activity;

    PicassoImageAdapter(Personal_details_01198 activity, Context context, ResultCallback.CarouselListener listener) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    public void bindImage(ImageView image, int position, String item) {
        // fit() sizes the load to the ImageView's measured bounds, NO_CACHE and NO_STORE skip
        // Picasso's memory cache on both read and write, and RGB_565 uses two bytes per pixel
        // instead of four.
        Picasso.with(activity).load(item).fit().centerCrop().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).config(Bitmap.Config.RGB_565).into(image);
    }

    @Override
    public void bindText(TextView text, int position, String item) {
    }
}
