/*
 * Closes the chat popup and opens the system picker over the external video collection.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickVideoClickListener implements View.OnClickListener {
    final ChatActivity_KF owner;

    PickVideoClickListener(ChatActivity_KF chatActivity_KF) {
        this.owner = chatActivity_KF;
    }

    @Override
    public void onClick(View view) {
        this.owner.popupWindow.dismiss();
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        ChatActivity_KF chatActivity_KF = this.owner;
        // The chosen video comes back through the activity's onActivityResult, tagged with
        // pickVideoRequestCode.
        chatActivity_KF.startActivityForResult(intent, chatActivity_KF.pickVideoRequestCode);
    }
}
