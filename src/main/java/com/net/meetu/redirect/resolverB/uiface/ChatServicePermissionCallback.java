package com.net.meetu.redirect.resolverB.uiface;

import app.vod.PermissionCallback;

/** Starts the video capture once the requested permissions are granted. */
class ChatServicePermissionCallback extends PermissionCallback {
    final ChatServiceAudioClickListener chatServiceOwner;

    ChatServicePermissionCallback(ChatServiceAudioClickListener owner) {
        super();
        this.chatServiceOwner = owner;
    }

    @Override
    public void onAllGranted() {
        // Reached only through onAllGranted, so capture starts only after every requested
        // permission is granted.
        chatServiceOwner.chatService.captureVideo();
    }
}
