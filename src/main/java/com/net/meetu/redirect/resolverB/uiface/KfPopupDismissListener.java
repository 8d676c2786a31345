/*
 * Restores ChatActivity_KF's window when one of its popups closes, setting alpha back to 1 and
 * adding FLAG_DIM_BEHIND before the attributes are applied.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/** Restores the window alpha when one of ChatActivity_KF's popups is dismissed. */
class KfPopupDismissListener implements PopupWindow.OnDismissListener {
    final ChatActivity_KF chatActivity;

    KfPopupDismissListener(ChatActivity_KF chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = chatActivity.getWindow()
                .getAttributes();
        // Changing the field alone does not update the window; setAttributes below applies it.
        lp.alpha = 1f;
        chatActivity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        chatActivity.getWindow().setAttributes(lp);
    }
}
