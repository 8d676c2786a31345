/*
 * Runs on the UI thread with the status a server reply returned. Status "1" means the peer has
 * blacklisted this user, so only a centered toast appears; any other status sends the pending
 * message in chat mode 0.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.widget.Toast;

class BlacklistStatusRunnable implements Runnable {
    final StatusResponseCallback outer;
    final String status;

    BlacklistStatusRunnable(StatusResponseCallback statusResponseCallback, String str) {
        this.outer = statusResponseCallback;
        this.status = str;
    }

    @Override
    public void run() {
        if (this.status.equals("1")) {
            Toast toast = Toast.makeText(this.outer.service, "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        this.outer.service.chatMode = 0;
        this.outer.service.sendByType();
    }
}
