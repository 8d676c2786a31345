/*
 * Acts on the UI thread on the blacklist status checked before a red packet is offered. Status "1"
 * shows a centered toast saying the peer has blacklisted this user. Any other status opens the
 * red-packet reward panel for the current peer, using the share image and the peer's name and
 * photo.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.widget.Toast;

import com.net.meetu.redirect.resolverA.uiface.GiftPanelManager;

class BlacklistToastRunnable implements Runnable {
    final StatusCallback2 outer;
    final String status;

    BlacklistToastRunnable(StatusCallback2 statusCallback2, String str) {
        this.outer = statusCallback2;
        this.status = str;
    }

    @Override
    public void run() {
        if (this.status.equals("1")) {
            Toast toast = Toast.makeText(this.outer.service, "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if ("女".equals(this.outer.service.gender)) {
            GiftPanelManager.getInstance().rewardRedPacket(this.outer.service, this.outer.service.shareImage, this.outer.service.userId, this.outer.service.peerId, this.outer.service.peerName, this.outer.service.peerPhoto, false);
        } else {
            GiftPanelManager.getInstance().rewardRedPacket(this.outer.service, this.outer.service.shareImage, this.outer.service.userId, this.outer.service.peerId, this.outer.service.peerName, this.outer.service.peerPhoto, true);
        }
    }
}
