/*
 * Closes ChatActivity_service's popup and does nothing else; any work on dismissal is left to the
 * popup's own dismiss listener.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

/** Cancel on ChatActivity_service's popup: just dismisses the popup. */
class ChatServiceCancelClickListener implements View.OnClickListener {
    final ChatActivity_service chatService;

    ChatServiceCancelClickListener(ChatActivity_service chatService) {
        this.chatService = chatService;
    }

    @Override
    public void onClick(View v) {
        chatService.popupWindow.dismiss();
    }
}
