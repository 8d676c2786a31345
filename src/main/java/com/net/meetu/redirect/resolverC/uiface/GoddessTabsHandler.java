/*
 * A message handler bound to the Looper of the thread that creates it, holding a reference to the
 * GoddessTabsFragment it serves.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;

/**
 * Message handler that holds the GoddessTabsFragment it was created for.
 */
class GoddessTabsHandler extends Handler {
    final GoddessTabsFragment host;

    GoddessTabsHandler(GoddessTabsFragment host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        int msgId = msg.what;
    }
}
