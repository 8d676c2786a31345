/*
 * On click, calls the service chat activity's captureImage and then dismisses its popupWindow.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class ChatServiceOptionClick implements View.OnClickListener {
    final ChatActivity_service service;

    ChatServiceOptionClick(ChatActivity_service service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.captureImage();
        service.popupWindow.dismiss();
    }
}
