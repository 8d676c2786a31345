/*
 * Writes image download progress into the page's loadingText as a whole percentage.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageProgressListener implements ImageLoadingProgressListener {
	final ImgPageActivity activity;

	ImageProgressListener(ImgPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current,
								 int total) {
		// Skipping current 0 and current > total keeps the display within 1–100. Float division
		// then truncation gives 512/2048 → 25%, and 2047/2048 → 99%.
		if (current != 0 && current <= total) {
			activity.loadingText.setText((int) (((float) current / total) * 100)
					+ "%");
		}
	}
}
