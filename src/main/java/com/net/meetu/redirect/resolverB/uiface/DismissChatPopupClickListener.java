/*
 * Click handler that only dismisses ChatActivity_KF's popupWindow, which must hold a popup when
 * the click arrives.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class DismissChatPopupClickListener implements View.OnClickListener {

    private final ChatActivity_KF activity;

    DismissChatPopupClickListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
