/*
 * On click, closes the activity's popupWindow; nothing else happens, and the popup must already
 * have been created.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

class ConfirmPopupClickListener implements View.OnClickListener {
    final ChatActivity_KF activity;
    ConfirmPopupClickListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
