/*
 * When its popup is dismissed, sets the window alpha to 1, adds FLAG_DIM_BEHIND to the activity
 * window, and then reapplies the edited attributes with setAttributes.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupAlphaRestoreListener implements PopupWindow.OnDismissListener {
    final ChatActivity_KF activity;
    PopupAlphaRestoreListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
