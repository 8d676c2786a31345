/*
 * Timer task that, on each run, posts a new message with what 80 to the chat activity's
 * balanceHandler. This moves the periodic work from the Timer thread onto that handler's thread.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Message;

import java.util.TimerTask;

class PollTimerTask extends TimerTask
{
    final ChatMessageHandler messageHandler;

    PollTimerTask(ChatMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public void run() {
        Message localMessage = new Message();
        localMessage.what = 80;
        this.messageHandler.activity.balanceHandler.sendMessage(localMessage);
    }
}
