/*
 * Resizes an ImageView so its drawable fills the screen along one axis and keeps the drawable's
 * aspect ratio. It decides which axis by comparing the screen's width/height ratio with the
 * drawable's.
 */
package com.net.meetu.redirect.resolverC.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageScaler {

	public static void fitImageToScreen(Context context, ImageView imageView) {
		int fullWidth;
		int fullHeight;
		float screenRatio;
		float drawableRatio;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		fullWidth = metrics.widthPixels;
		fullHeight = metrics.heightPixels;
		Drawable d = imageView.getDrawable();
		int iw = d.getIntrinsicWidth();
		int ih = d.getIntrinsicHeight();
		screenRatio = (float) fullWidth / (float) fullHeight;
		drawableRatio = (float) iw / (float) ih;
		// On a 1080x1920 screen, a 400x1000 drawable keeps full height and scales its width to
		// 768. A 1000x1000 drawable instead keeps full width and gets 1080x1080, and equal ratios
		// keep the screen size.
		if (screenRatio > drawableRatio) {
			float ratio11 = fullHeight / (float) ih;
			int newWidth = (int) (iw * ratio11);
			fullWidth = newWidth;
		} else if (screenRatio < drawableRatio) {
			float ratio22 = iw / (float) fullWidth;
			int newHeight = (int) (ih / ratio22);
			fullHeight = newHeight;
		}
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(fullWidth,
				fullHeight));

	}
}
