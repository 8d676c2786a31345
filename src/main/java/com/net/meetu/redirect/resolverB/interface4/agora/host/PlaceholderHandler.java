/*
 * Handler tied to a CallingFragment that hands every message to the base Handler implementation
 * and adds no action of its own.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.os.Handler;
import android.os.Message;

class PlaceholderHandler extends Handler {

    final CallingFragment fragment;

    PlaceholderHandler(CallingFragment f) {
        fragment = f;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
