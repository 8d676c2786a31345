/*
 * On click, closes ChatActivity_service's popup and starts the video capture at once when the
 * permissions in mediaPermissionsAlt are already granted. Otherwise it asks for them with the
 * activity's requestPermission code, and ChatServicePermissionCallback starts the capture once all
 * are granted.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import app.vod.PermissionHelper;

/**
 * Option on ChatActivity_service's popup: dismiss the popup and start the
 * video capture, requesting missing permissions first.
 */
class ChatServiceAudioClickListener implements View.OnClickListener {
    final ChatActivity_service chatService;

    ChatServiceAudioClickListener(ChatActivity_service chatService) {
        this.chatService = chatService;
    }

    @Override
    public void onClick(View v) {
        // The popup closes before either branch, so it is gone even while a permission request is
        // still pending.
        chatService.popupWindow.dismiss();
        if (PermissionHelper.checkPermissions(chatService, chatService.mediaPermissionsAlt)) {
            chatService.captureVideo();
        } else {
            PermissionHelper.requestPermissions(chatService, chatService.mediaPermissionsAlt,
                    chatService.requestPermission,
                    new ChatServicePermissionCallback(this));
        }
    }
}
