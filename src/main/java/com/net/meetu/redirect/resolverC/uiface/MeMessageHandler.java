/*
 * Receives messages for a ComplaintActivity but acts on none of them, because its switch on
 * msg.what holds only an empty default branch.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;

class MeMessageHandler extends Handler {
    final ComplaintActivity activity;
    
    MeMessageHandler(ComplaintActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            default:
                break;
        }
    }
}
