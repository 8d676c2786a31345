/*
 * On popup dismissal, fetches the activity window's attributes, sets alpha to 1 for full opacity
 * and applies them again with setAttributes.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupAlphaSetListener implements PopupWindow.OnDismissListener {
    final ChatActivity_KF activity;
    PopupAlphaSetListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
