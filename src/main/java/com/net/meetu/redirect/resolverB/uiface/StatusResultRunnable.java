/*
 * Acts on the status string on the UI thread. "1" shows a centered toast saying the other party
 * has blacklisted the user. Any other status sets chatMode to 6 and then follows Util.gender and
 * Util.iszhubo: it sends a voice invite, shows showNotGoddessWindow with chargeType 2, or calls
 * queryBalance2.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.widget.Toast;

import app.chat.invite.XmppInviteSender;

import com.net.meetu.classroot.util.Util;

class StatusResultRunnable implements Runnable {
    final StatusCallback outer;
    final String status;

    StatusResultRunnable(StatusCallback callback, String statusCode) {
        this.outer = callback;
        this.status = statusCode;
    }

    @Override
    public void run() {
        if (status.equals("1")) {
            Toast toast = Toast.makeText(outer.activity, "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // chatMode is set before any branch, so it changes even when the gender matches
            // neither value below.
            outer.activity.chatMode = 6;
            if ("\u5973".equals(Util.gender)) {
                if ("1".equals(Util.iszhubo)) {
                    // Only when iszhubo is "1" is the invite sent directly, using the peer's id,
                    // name and photo.
                    new XmppInviteSender(outer.activity, outer.activity.peerId, outer.activity.peerName, outer.activity.peerPhoto)
                            .sendInvite("发出一个语音邀请", "语音");
                } else {
                    outer.activity.chargeType = 2;
                    outer.activity.showNotGoddessWindow(outer.activity.chargeType, outer.activity.emojiLayout);
                }
            } else if ("\u7537".equals(Util.gender)) {
                // A gender value matching neither escaped value leaves only chatMode changed.
                outer.activity.queryBalance2();
            }
        }
    }
}
