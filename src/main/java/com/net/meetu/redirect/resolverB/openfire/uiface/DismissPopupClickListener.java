/*
 * Click handler that only dismisses the popupWindow held by ChatActivity_KF, which must be set
 * before any click.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final ChatActivity_KF activity;
    DismissPopupClickListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
