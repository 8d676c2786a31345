/*
 * Image loader for a banner view that hands each path to the Universal Image Loader singleton
 * rather than Glide.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.youth.banner.loader.ImageLoader;

// Carregador de imagens do banner: delega ao Universal Image Loader
    public class GlideImageLaoder extends ImageLoader {
        private DisplayImageOptions options;

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            // The path is cast to String, so the banner must be fed string URLs; any other object
            // type throws ClassCastException.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage((String) path, imageView, options);
        }

        /**
         * 自定义的ImageView,可以是任何的ImageView
         */
        @Override
        public ImageView createImageView(Context context) {
            return null;
        }
    }
