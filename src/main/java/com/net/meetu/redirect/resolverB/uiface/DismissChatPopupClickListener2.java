/*
 * Click handler that only dismisses chatshow's popupWindow, read when the click arrives rather
 * than captured at construction.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class DismissChatPopupClickListener2 implements View.OnClickListener {

    private final chatshow activity;

    DismissChatPopupClickListener2(chatshow activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
