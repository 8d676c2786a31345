/*
 * Clicking only dismisses ChatActivity_KF's popupWindow, so the popup field must be set before the
 * click arrives.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

class HidePopupClickListener implements View.OnClickListener {
    final ChatActivity_KF activity;
    HidePopupClickListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
