/*
 * Dismisses the activity's popupWindow on click and does nothing else; the popup must be non-null
 * by then.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

class ClosePopupClickListener2 implements View.OnClickListener {
    final ChatActivity_KF activity;
    ClosePopupClickListener2(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
