/*
 * Closes the owner's amount popup whenever its layout is touched; returning false leaves the touch
 * unconsumed, so the layout's normal touch handling still runs.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.MotionEvent;
import android.view.View;

class AidouTouchDismissListener implements View.OnTouchListener {

    final ChatSettingsFragment owner;

    AidouTouchDismissListener(ChatSettingsFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (owner.aidouPopup.isShowing()) {
            owner.aidouPopup.dismiss(); // 关闭
        }
        return false;
    }
}
