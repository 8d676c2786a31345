/*
 * On click, calls the service chat activity's pickImage and then dismisses its popupWindow.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class ChatServiceCloseClick implements View.OnClickListener {
    final ChatActivity_service service;

    ChatServiceCloseClick(ChatActivity_service service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        service.pickImage();
        service.popupWindow.dismiss();
    }
}
