/*
 * A Glide transformation that cuts a bitmap into a centred circle, with an optional ring border.
 * The border constructor converts the width from dp to pixels and builds the stroke paint.
 * transform then crops a centred square from the source, fills a circle with it and draws the ring
 * on top.
 */
package com.net.meetu.classroot.interface4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCropTransformation extends BitmapTransformation {

    /**
     * Stays null with the one-argument constructor, and that null is what skips the border
     * drawing.
     */
    private Paint borderPaint;
    private float strokeWidth;

    public CircleCropTransformation(Context context) {
        super(context);
    }

    /**
     * The width is in dp and scaled by the system density. For example, 2 at density 3.0 gives a
     * stroke of 6 px.
     */
    public CircleCropTransformation(Context context, int width, int borderColor) {
        super(context);
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.strokeWidth = (float) width * density;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth((float)this.strokeWidth);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        } else {
            // For a 200x300 source with a 6 px stroke: size is 200 - 3 = 197, x is 1 and y is 51.
            // With no border, strokeWidth is 0 and size is the shorter side.
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - this.strokeWidth / 2.0f);
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // The pool may return null, so the code falls back to a new ARGB_8888 bitmap of the
            // same size.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared,
                    BitmapShader.TileMode.CLAMP,
                    BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = (float) size / 2.0f;
            // CLAMP tiling spans the whole square, and the circle limits which pixels are painted.
            canvas.drawCircle(r, r, r, paint);

            if (borderPaint != null) {
                // The radius is pulled in by half the stroke so the ring stays inside the bitmap.
                // With size 197 and stroke 6, the ring is centred at 95.5 and spans 92.5 to 98.5.
                canvas.drawCircle(r, r, (float) (r - this.strokeWidth / 2), borderPaint);
            }
            return result;
        }
    }

    /**
     * outWidth and outHeight are ignored, so the output size depends only on the source.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public String getId() {
        return CircleCropTransformation.class.getName();
    }
}
