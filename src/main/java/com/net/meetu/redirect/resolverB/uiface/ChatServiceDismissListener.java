/*
 * Returns ChatActivity_service's window to full opacity when its popup closes, by setting alpha to
 * 1 on the window's current layout attributes.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/** Restores the window alpha when ChatActivity_service's popup is dismissed. */
class ChatServiceDismissListener implements PopupWindow.OnDismissListener {
    final ChatActivity_service chatService;

    ChatServiceDismissListener(ChatActivity_service chatService) {
        this.chatService = chatService;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = chatService.getWindow()
                .getAttributes();
        // Changing the field alone does not update the window; the setAttributes call below
        // applies it.
        lp.alpha = 1f;
        chatService.getWindow().setAttributes(lp);

    }
}
