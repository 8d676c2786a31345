/*
 * Runs on the UI thread after ChatGenderStatusCallback: a status of "1" shows a centered blacklist
 * toast; any other value sets chatMode to 5 and then branches on the global Util.gender and
 * Util.iszhubo strings.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.widget.Toast;

import com.net.meetu.classroot.util.Util;

import app.chat.invite.XmppInviteSender;

class GenderVideoInviteRunnable implements Runnable {

    private final ChatGenderStatusCallback parent;
    private final String status;

    GenderVideoInviteRunnable(ChatGenderStatusCallback parent, String status) {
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
            parent.activity.chatMode = 5;
            // The literals are compared first, so a null Util.gender or Util.iszhubo cannot throw,
            // and a gender matching neither literal does nothing.
            if ("女".equals(Util.gender)) {
                if ("1".equals(Util.iszhubo)) {
                    new XmppInviteSender(parent.activity, parent.activity.peerId, parent.activity.peerPhoto, parent.activity.peerName).sendInvite("发出一个视频邀请", "视频");
                } else {
                    // chargeType is stored on the activity, not only passed in, so the activity
                    // field stays 1 after the window opens.
                    parent.activity.chargeType = 1;
                    parent.activity.showNotGoddessWindow(parent.activity.chargeType, parent.activity.inputLayout);
                }
            } else if ("男".equals(Util.gender)) {
                parent.activity.queryBalance1();
            }
        }
    }
}
