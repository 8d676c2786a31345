/*
 * Handler given to the pushcmdmsg RequestTasks; handleMessage only defers to Handler's own, which
 * does nothing, so every reply is dropped.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.os.Handler;
import android.os.Message;

/**
 * Takes the replies of the pushcmdmsg requests, which need no handling.
 */
class PushCmdHandler extends Handler {
    final CallingFragment2 owner;

    PushCmdHandler(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
