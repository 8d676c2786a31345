/*
 * Click handler whose only effect is dismissing the activity's popupWindow, which must be non-null
 * when the click arrives.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

class CancelPopupClickListener implements View.OnClickListener {
    final ChatActivity_KF activity;
    CancelPopupClickListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
