/*
 * On popup dismissal, resets the window alpha to 1, adds FLAG_DIM_BEHIND to the activity window,
 * then applies the changed layout attributes with setAttributes.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupAlphaRestoreFlagListener implements PopupWindow.OnDismissListener {
    final ChatActivity_KF activity;
    PopupAlphaRestoreFlagListener(ChatActivity_KF activity) {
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
