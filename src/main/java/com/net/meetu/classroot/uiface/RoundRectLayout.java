/*
 * Clips a RelativeLayout and everything it draws to a rectangle whose corners are rounded on all
 * sides or on one side, as chosen by a mode. Radius and mode are read from styled attributes in
 * init or set through the setters. On each draw, updatePath rebuilds the shared Path only when the
 * view size or radius has changed since the last build, and draw clips the canvas to that path
 * around the normal drawing.
 */
package com.net.meetu.classroot.uiface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meyou.pro.R;

public class RoundRectLayout extends RelativeLayout
{

    public static final int MODE_NONE = 0;
    public static final int MODE_ALL = 1;
    public static final int MODE_LEFT = 2;
    public static final int MODE_TOP = 3;
    public static final int MODE_RIGHT = 4;
    public static final int MODE_BOTTOM = 5;

    /**
     * Rebuilt by updatePath and read by draw; the three fields below record the size and radius it
     * was last built for.
     */
    private Path path;
    private int lastWidth;
    private int lastHeight;

    private int lastCornerRadius;
    private int cornerRadius;
    private int roundMode = MODE_ALL;

    private int defaultCornerRadius = 20;

    public RoundRectLayout(Context context)
    {
        super(context);
        init(null, 0);
    }

    public RoundRectLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    private void updatePath()
    {
        // Skips rebuilding when nothing the path depends on has changed, so repeated draws at the
        // same size reuse the path.
        if (getWidth() == lastWidth && getHeight() == lastHeight && lastCornerRadius == cornerRadius)
        {
            return;
        }
        lastWidth = getWidth();
        lastHeight = getHeight();
        lastCornerRadius = cornerRadius;
        path.reset();

        // The radii array holds x,y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners in that order. With MODE_LEFT and a radius of 20, for example, the
        // array is {20,20,0,0,0,0,20,20}, so only the top-left and bottom-left corners are
        // rounded. Any mode not listed leaves the path empty after reset.
        switch (roundMode)
        {
            case MODE_ALL:
            {
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), cornerRadius, cornerRadius, Path.Direction.CW);
                break;
            }
            case MODE_LEFT:
            {
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius},
                        Path.Direction.CW);
                break;
            }
            case MODE_TOP:
            {
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0},
                        Path.Direction.CW);
                break;
            }
            case MODE_RIGHT:
            {
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0},
                        Path.Direction.CW);
                break;
            }
            case MODE_BOTTOM:
            {
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius},
                        Path.Direction.CW);
            }
        }
    }

    private void init(AttributeSet attrs, int defStyle)
    {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundRectLayout);

        // A ColorDrawable of 0xffffff has zero alpha, so the background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0xffffff));
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);

        // Attribute index 1 holds the mode and index 0 holds the radius, falling back to MODE_ALL
        // and 20.
        roundMode = a.getInt(1, MODE_ALL);
        defaultCornerRadius = a.getInt(0, 20);
        setCornerRadius(defaultCornerRadius);
    }

    @Override
    public void draw(Canvas canvas)
    {
        if (roundMode != MODE_NONE)
        {
            // Saving and restoring the canvas keeps the clip limited to this view's own drawing.
            int saveCount = canvas.save();
            updatePath();
            canvas.clipPath(path);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
        else
        {
            super.draw(canvas);
        }
    }

    /**
     * The new value is not applied until the next draw, when updatePath sees that it differs from
     * lastCornerRadius.
     */
    public void setCornerRadius(int cornerRadius)
    {
        this.cornerRadius = cornerRadius;
    }

    /**
     * MODE_NONE turns clipping off in draw.
     */
    public void setRoundMode(int roundMode)
    {
        this.roundMode = roundMode;
    }
}
