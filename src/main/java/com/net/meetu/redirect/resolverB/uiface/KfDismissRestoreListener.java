/*
 * Dismiss listener for a ChatActivity_KF popup that undoes any reduced window alpha by restoring
 * 1.0 and adding the dim-behind flag.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class KfDismissRestoreListener implements PopupWindow.OnDismissListener {
    final ChatActivity_KF activity;

    KfDismissRestoreListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Pushes the edited params back to the window so the restored alpha applies.
        activity.getWindow().setAttributes(params);
    }
}
