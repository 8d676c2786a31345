/*
 * Click handler whose only effect is to close the ChatActivity_KF popup window.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class KfDismissClickListener implements View.OnClickListener {
    final ChatActivity_KF activity;

    KfDismissClickListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
