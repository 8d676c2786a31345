/*
 * Glide transformation that redraws a loaded image with rounded corners. The constructor converts
 * a fixed 6 dp radius to pixels once, transform paints the source through a clamped shader into a
 * bitmap of the source's own size, and getId puts that radius into the cache key.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角：资料页视频封面用。
 */
class RoundCornerTransform extends BitmapTransformation {
    private final float radius;

    RoundCornerTransform(Context context) {
        super(context);
        // The radius is 6 dp scaled by screen density. For example, on a density 3.0 screen it is
        // 6 × 3.0 = 18 px.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // The output keeps the source size and ignores outWidth and outHeight. A pooled ARGB_8888
        // bitmap is reused when the pool has one, and otherwise a new bitmap is allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The pixel radius is part of the id, so screens with different densities get separate
        // cache entries. For example, 18 px gives "RoundCornerTransform18.0".
        return "RoundCornerTransform" + radius;
    }
}
