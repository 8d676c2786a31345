/*
 * Closes the activity's popupWindow when clicked, with no other effect; popupWindow must be
 * non-null at that time.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

class ExitPopupClickListener implements View.OnClickListener {
    final ChatActivity_KF activity;
    ExitPopupClickListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
