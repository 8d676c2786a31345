/*
 * Handler bound to CallingFragment2 that passes every message to the base Handler, so no message
 * gets specific handling.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.os.Handler;
import android.os.Message;

class CallingHandler extends Handler {
    final CallingFragment2 owner;
    CallingHandler(CallingFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
