/*
 * Handler bound to a ChatFourTabsFragment; handleMessage reads the message code but acts on no
 * code.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;

class HaMessageHandler extends Handler {
    final ChatFourTabsFragment host;

    HaMessageHandler(ChatFourTabsFragment host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        int msgId = msg.what;
    }
}
