/*
 * Each Timer tick runs on the Timer's background thread and only forwards the work as a message to
 * the activity's handler, which it reaches through the ChatActivityHandler.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Message;

import java.util.TimerTask;

/**
 * 定时任务，向界面发送 what=80 的消息
 */

class HeartbeatTimerTask extends TimerTask {
    HeartbeatTimerTask(ChatActivityHandler starter) {
        this.owner = starter;
    }

    public void run() {

        Message message = new Message();
        message.what = 80;
        owner.activity.handler.sendMessage(message);
    }

    private final ChatActivityHandler owner;
}
