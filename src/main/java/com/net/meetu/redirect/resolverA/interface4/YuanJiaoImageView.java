/*
 * Clips the image to a rounded rectangle before ImageView draws it.
 */
package com.net.meetu.redirect.resolverA.interface4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：四角按视图短边的 1/10 裁圆
 */
public class YuanJiaoImageView extends ImageView {

    private final Path clip = new Path();

    public YuanJiaoImageView(Context context) {
        super(context);
    }

    public YuanJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YuanJiaoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200×100 view the radius is 100 / 10 = 10 pixels. A view of size 0 gets radius 0
        // and draws nothing.
        float radius = Math.min(getWidth(), getHeight()) / 10f;
        // The path is reused across draws, so it must be reset. Otherwise rectangles from earlier
        // sizes would pile up in the clip.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // save and restore keep the clip limited to this draw, so it does not affect drawing after
        // this view.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
