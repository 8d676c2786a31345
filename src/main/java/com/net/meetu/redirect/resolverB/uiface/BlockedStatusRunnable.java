/*
 * Runs on the UI thread for ChatStatusCallback: a status of "1" shows a centered blacklist toast,
 * and any other value opens the photo charge picker anchored on picButton, leaving chatMode
 * untouched.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.widget.Toast;

class BlockedStatusRunnable implements Runnable {

    private final ChatStatusCallback parent;
    private final String status;

    BlockedStatusRunnable(ChatStatusCallback parent, String status) {
        this.parent = parent;
        this.status = status;
    }

    @Override
    public void run() {
        if (status.equals("1")) {
            Toast t = Toast.makeText(parent.activity, "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        } else {
            ChatActivity_service ca = parent.activity;
            ca.showPhotoChargePicker(ca.picButton);
        }
    }
}
