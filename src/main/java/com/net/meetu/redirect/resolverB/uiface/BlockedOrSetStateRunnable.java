/*
 * Runs on the UI thread after ChatGenderCallback has read the server's status: a status of "1"
 * shows a centered blacklist toast, and any other value sets chatMode to 4 and opens the video
 * charge picker anchored on cameraButton.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.widget.Toast;

class BlockedOrSetStateRunnable implements Runnable {

    private final ChatGenderCallback parent;
    private final String status;

    BlockedOrSetStateRunnable(ChatGenderCallback parent, String status) {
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
            parent.activity.chatMode = 4;
            ChatActivity_service ca = parent.activity;
            ca.showVideoChargePicker(ca.cameraButton);
        }
    }
}
