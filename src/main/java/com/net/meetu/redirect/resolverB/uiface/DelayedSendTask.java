/*
 * Timer task that, when the timer fires, builds a message with what 70 and sends it to the
 * activity's balanceHandler, so the handling runs on that handler's thread.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Message;

import java.util.TimerTask;

class DelayedSendTask extends TimerTask {

    final ChatMessageHandler host;

    DelayedSendTask(ChatMessageHandler chatMessageHandler) {
        super();
        this.host = chatMessageHandler;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 70;
        this.host.activity.balanceHandler.sendMessage(message);
    }
}
