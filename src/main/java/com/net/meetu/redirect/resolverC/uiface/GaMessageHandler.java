/*
 * Handler bound to a ChatTabsFragment; handleMessage reads the message code but acts on no code.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;

class GaMessageHandler extends Handler {
    final ChatTabsFragment host;

    GaMessageHandler(ChatTabsFragment host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        int msgId = msg.what;
    }
}
