package com.net.meetu.redirect.resolverC.interface4.zoom;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

/**
 * Contract for an image view that can zoom and pan. The listener types it accepts are nested in
 * PhotoAttacher. Scale is handled as three levels (min, mid and max) plus the current value from
 * getScale. This interface does not enforce any ordering among those levels, so each
 * implementation decides how out-of-order values are handled.
 */
public interface  PhotoView {
	/**
	 * Returns true if the PhotoView is set to allow zooming of Photos.
	 *
	 * @return true if the PhotoView allows zooming.
	 */
	boolean isZoomable();

	/**
	 * Whether to allow the ImageView's parent to intercept the touch event
	 * when the photo is scroll to it's horizontal edge.
	 */
	void setAllowParentInterceptOnEdge(boolean allowParentIntercept);

	/**
	 * Sets the long click listener.
	 */
	void setOnLongClickListener(View.OnLongClickListener l);

	/**
	 * 矩阵的变化监听器
	 */
	void setOnMatrixChangeListener(PhotoAttacher.OnMatrixChangeListener listener);

	/**
	 * This is the photo tap listener
	 */
	void setOnPhotoTapListener(PhotoAttacher.OnPhotoTapListener listener);

	/**
	 * Sets the listener for taps on the view.
	 */
	void setOnViewTapListener(PhotoAttacher.OnViewTapListener listener);

	/**
	 * Returns the minimum allowed scale.
	 */
	float getMinScale();

	/**
	 * Sets the minimum allowed scale.
	 */
	void setMinScale(float minScale);

	/**
	 * Returns the maximum allowed scale.
	 */
	float getMaxScale();

	/**
	 * Sets the maximum allowed scale.
	 */
	void setMaxScale(float maxScale);

	/**
	 * Returns the current scale.
	 */
	float getScale();

	/**
	 * Returns the medium allowed scale.
	 */
	float getMidScale();





	/**
	 * Sets the middle allowed scale.
	 */
	void setMidScale(float midScale);

	/**
	 * Return the current scale type in use by the ImageView.
	 */
	ImageView.ScaleType getScaleType();

	/**
	 * Sets the scale type used by the ImageView.
	 *
	 * @param scaleType - The desired scaling mode.
	 */
	void setScaleType(ImageView.ScaleType scaleType);

	/**
	 * Enables or disables zooming.
	 */
	void setZoomable(boolean zoomable);

	/**
	 * Returns the current displayed rectangle of the image.
	 */
	RectF getDisplayRect();



	/**
	 * Zooms the image to the given scale around the focal point.
	 *
	 * @param scale:   the scale you want to zoom to
	 * @param focalX:   where the focal point is in the x axis of the zooming image
	 * @param focalY:  where the focal point is in the y axis of the zooming image
	 */
	void zoomTo(float scale, float focalX, float focalY);
}
