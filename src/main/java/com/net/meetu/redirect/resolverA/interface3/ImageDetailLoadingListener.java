/*
 * Links Universal Image Loader's load callbacks to the progress bar of an ImageDetailFragment. The
 * bar is shown when a load starts and hidden on both failure and completion, so it does not stay
 * up after either ending. Only these three callbacks are overridden.
 */
package com.net.meetu.redirect.resolverA.interface3;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 加载大图时显示进度圈，加载完成或失败后隐藏。
 */
class ImageDetailLoadingListener extends SimpleImageLoadingListener {
    /**
     * Held only to reach its progressBar field, which must already be set before the first load
     * starts. Otherwise the callbacks throw.
     */
    final ImageDetailFragment fragment;

    ImageDetailLoadingListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
