/*
 * A RelativeLayout whose height can be set in dp at runtime.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 资料页的视频块：高度按 dp 设置。
 */
public class HeightLayout extends RelativeLayout {

    public HeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutHight(int dp) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Needs existing layout params, so the view must already sit in a parent. Pixels are dp
        // times density, truncated: for example, 150 dp at density 2.75 gives 412.
        params.height = (int) (dp * getResources().getDisplayMetrics().density);
        setLayoutParams(params);
    }
}
