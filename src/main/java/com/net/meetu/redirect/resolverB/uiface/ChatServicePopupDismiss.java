/*
 * Dismiss listener that restores the service chat window's alpha to 1f and adds FLAG_DIM_BEHIND.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ChatServicePopupDismiss implements PopupWindow.OnDismissListener {
    final ChatActivity_service service;

    ChatServicePopupDismiss(ChatActivity_service service) {
        this.service = service;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = service.getWindow().getAttributes();
        lp.alpha = 1f;
        service.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The modified attributes reach the window only through this setAttributes call.
        service.getWindow().setAttributes(lp);
    }
}
