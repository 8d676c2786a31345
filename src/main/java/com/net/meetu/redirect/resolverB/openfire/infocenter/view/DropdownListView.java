/*
 * A ListView that calls its head refresh listener when a touch begins while the first item is
 * visible and is released more than 50 pixels lower. The refreshing flag blocks further calls
 * until the owner calls onRefreshComplete.
 */
package com.net.meetu.redirect.resolverB.openfire.infocenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 聊天记录列表：在顶部下拉时加载更早的消息
 */
public class DropdownListView extends ListView {

    public interface OnRefreshListenerHead {
        void onRefresh();
    }

    private OnRefreshListenerHead refreshListener;
    /**
     * -1 marks a gesture that did not begin with the list at its top, so its release is ignored.
     */
    private float downY = -1;
    private boolean refreshing;

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListenerHead(OnRefreshListenerHead listener) {
        this.refreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // For example, a touch down at y=100 with item 0 visible and up at y=160 gives 60
                // > 50 and triggers one refresh.
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // 从顶部往下拉超过 50 像素
                if (downY >= 0 && ev.getY() - downY > 50 && !refreshing && refreshListener != null) {
                    refreshing = true;
                    refreshListener.onRefresh();
                }
                downY = -1;
                break;
        }
        // Every event still reaches ListView, so normal scrolling keeps working alongside the pull
        // check.
        return super.onTouchEvent(ev);
    }
}
