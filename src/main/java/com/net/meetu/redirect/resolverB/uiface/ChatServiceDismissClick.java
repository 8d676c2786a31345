/*
 * Click listener that only dismisses the service chat activity's current popupWindow.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class ChatServiceDismissClick implements View.OnClickListener {
    final ChatActivity_service service;

    ChatServiceDismissClick(ChatActivity_service service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        service.popupWindow.dismiss();
    }
}
