/*
 * Message handler for GoddessRichFragment that reads each message's code but acts on none, so
 * every message is ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;

class TabFragmentHandler extends Handler {
    final GoddessRichFragment owner;

    TabFragmentHandler(GoddessRichFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        int code = msg.what;
    }
}
