/*
 * Click handler whose single action is closing the activity's popupWindow, which must exist when
 * the click arrives.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ChatActivity_KF activity;
    CloseClickListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
