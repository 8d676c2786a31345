/*
 * Sets the chat screen's window alpha back to 1.0 when its popup closes. Unlike the other dismiss
 * listeners in this package, it adds no FLAG_DIM_BEHIND.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ChatActivity_KF owner;

    PopupDismissListener(ChatActivity_KF chatActivity_KF) {
        this.owner = chatActivity_KF;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = this.owner.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        this.owner.getWindow().setAttributes(attributes);
    }
}
