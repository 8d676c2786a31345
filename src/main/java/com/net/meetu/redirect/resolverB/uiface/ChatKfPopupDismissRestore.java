/*
 * Dismiss listener that sets the chat activity window's alpha back to 1f and adds FLAG_DIM_BEHIND.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ChatKfPopupDismissRestore implements PopupWindow.OnDismissListener {
    final ChatActivity_KF activity;

    ChatKfPopupDismissRestore(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Changing alpha on the fetched LayoutParams changes nothing until setAttributes applies
        // it to the window.
        activity.getWindow().setAttributes(attributes);
    }
}
