/*
 * A ViewPager for full-size picture browsing that swallows the IllegalArgumentException its touch
 * interception can throw during multi-finger zoom gestures.
 */
package com.net.meetu.redirect.resolverA.interface3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 大图浏览用的 ViewPager：缩放手势偶发的越界触摸异常不让它崩溃。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager does not take this gesture. The touch stays with the
        // child zoom view, and the app does not crash.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
