package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Video-pick option on ChatActivity_service's popup: dismiss the popup and
 * launch the system video picker. Reads chatService.REQUEST_PICK_IMAGE.
 */
class VideoPickClickListener implements View.OnClickListener {
    final ChatActivity_service chatService;

    VideoPickClickListener(ChatActivity_service chatService) {
        this.chatService = chatService;
    }

    @Override
    public void onClick(View v) {
        chatService.popupWindow.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // The picked video comes back through chatService's onActivityResult under the request
        // code requestPickImage, and that code decides how the result is handled.
        chatService.startActivityForResult(intent,
                chatService.REQUEST_PICK_IMAGE);

    }
}
