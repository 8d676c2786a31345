/*
 * Adds only a constructor and a nested callback type. All measuring and drawing come unchanged
 * from uiface.MyGridview.
 */
package com.net.meetu.redirect.resolverA.interface3;

import android.content.Context;
import android.util.AttributeSet;

import com.net.meetu.redirect.resolverA.uiface.MyGridview;

/**
 * 在滚动布局里显示全部行的 GridView（同 uiface.MyGridview），带整格点击的回调接口。
 */
public class MyGridView extends MyGridview {

    /**
     * A no-argument callback for a click on the grid as a whole. Implementers decide what that
     * click means.
     */
    public interface GridItemListener {
        void onGridClick();
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
