/*
 * Touch listener that closes MyPageFragment's popup if it is showing. It returns false so the
 * touch still reaches the view's normal handling.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.MotionEvent;
import android.view.View;

/** 点击背景区域关闭已显示的弹窗 */
class PopupDismissTouchListener implements View.OnTouchListener {
    final MyPageFragment owner;

    PopupDismissTouchListener(MyPageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // owner.popupWindow must exist before the first touch arrives.
        if (owner.popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        }
        return false;
    }
}
