/*
 * Hides ImgPageActivity's loading layout when an image load ends, on success and on failure alike.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载完成或失败后隐藏加载进度
 */
class ImageLoadListener extends SimpleImageLoadingListener {
	/**
	 * The listener writes the activity's loadingLayout field directly, so that field must be set
	 * before any load finishes.
	 */
	final ImgPageActivity activity;

	ImageLoadListener(ImgPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.loadingLayout.setVisibility(View.GONE);
	}
}
