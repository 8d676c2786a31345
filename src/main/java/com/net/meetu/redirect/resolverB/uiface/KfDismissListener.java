/*
 * Runs when a popup of the customer-service chat closes and restores the window alpha to fully
 * opaque. The changed attributes object must be written back with setAttributes, because editing
 * it alone does not update the window.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class KfDismissListener implements PopupWindow.OnDismissListener {
    KfDismissListener(ChatActivity_KF owne) {this.owner = owne;}

    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.getWindow().getAttributes();
        lp.alpha = 1f;
        owner.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        owner.getWindow().setAttributes(lp);
    }

    private final ChatActivity_KF owner;
}
