/*
 * Lets an ImageView's picture be pinch-zoomed between 1x and 3x and dragged while zoomed, and
 * reports single taps as fractions of the view size. The first touch copies the view's image
 * matrix as a base and switches to MATRIX scaling. After that, each scale or drag changes a
 * separate matrix, and apply draws the base followed by that matrix. The view is held weakly, so
 * once it is gone, touches are ignored and apply does nothing.
 */
package com.net.meetu.redirect.resolverC.interface4.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * 给 ImageView 加上双指缩放、拖动、长按和单击回调：第一次触摸时从视图当前的图像矩阵开始，
 * 之后由 VersionedGestureDetector 的拖动和缩放改写该矩阵。
 */
public class PhotoAttacher implements View.OnTouchListener, VersionedGestureDetector.OnGestureListener {

    public interface OnMatrixChangeListener {
        void onMatrixChanged(RectF rect);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * scale always stays within these bounds, and reaching MIN_SCALE clears all zoom and pan.
     */
    static final float MIN_SCALE = 1f, MAX_SCALE = 3f;

    WeakReference<ImageView> imageView;
    View.OnLongClickListener longClickListener;
    private OnPhotoTapListener photoTapListener;
    private final VersionedGestureDetector scaleDragDetector;
    private final GestureDetector gestureDetector;
    private Matrix baseMatrix;
    /**
     * Holds only the user's zoom and pan on top of baseMatrix; resetting it returns the picture to
     * its first-touch layout.
     */
    private final Matrix suppMatrix = new Matrix();
    private float scale = 1f;

    public PhotoAttacher(ImageView view) {
        imageView = new WeakReference<ImageView>(view);
        view.setOnTouchListener(this);
        scaleDragDetector = VersionedGestureDetector.create(view.getContext(), this);
        gestureDetector = new GestureDetector(view.getContext(), new GestureListener(this));
        gestureDetector.setOnDoubleTapListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                ImageView v = imageView.get();
                if (photoTapListener != null && v != null) {
                    // Dividing by the view size gives fractions: a tap at 200, 400 in a 400x800
                    // view reports 0.5, 0.5.
                    photoTapListener.onPhotoTap(v, e.getX() / v.getWidth(), e.getY() / v.getHeight());
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        ImageView view = imageView.get();
        if (view == null || view.getDrawable() == null) {
            return false;
        }
        // Captured once, on the first touch with a drawable and before the scale type changes, so
        // the layout the view had computed becomes the base.
        if (baseMatrix == null) {
            baseMatrix = new Matrix(view.getImageMatrix());
            view.setScaleType(ImageView.ScaleType.MATRIX);
        }
        // Both detectors see every event. Returning true keeps the view receiving the rest of the
        // gesture.
        gestureDetector.onTouchEvent(ev);
        scaleDragDetector.onTouchEvent(ev);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Dragging only works while zoomed, so at 1x the picture stays at its base position.
        if (scale > MIN_SCALE) {
            suppMatrix.postTranslate(dx, dy);
            apply();
        }
    }

    @Override
    public void onScale(float x, float y, float scaleFactor) {
        // Clamped before use: at scale 2.5, a factor of 1.5 gives 3.75, which is clamped to 3, so
        // the matrix scales by 3 / 2.5 = 1.2 about the focus point.
        float next = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
        suppMatrix.postScale(next / scale, next / scale, x, y);
        scale = next;
        // At exactly 1x any leftover pan is also cleared, so zooming fully out snaps back to the
        // base layout.
        if (scale == MIN_SCALE) {
            suppMatrix.reset();
        }
        apply();
    }

    @Override
    public void onFling(float x, float y, float vx, float vy) {
    }

    private void apply() {
        ImageView view = imageView.get();
        if (view != null) {
            // A fresh copy is made each time so that baseMatrix itself is never changed.
            Matrix m = new Matrix(baseMatrix);
            m.postConcat(suppMatrix);
            view.setImageMatrix(m);
        }
    }
}
