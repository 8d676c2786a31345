/*
 * Timer task that posts a new what=70 Message to the chat activity's handler on every run, so the
 * work is done on that handler's thread.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Message;

import java.util.TimerTask;

/**
 * 本方语音播放计时：每秒向聊天界面发 70
 */
class TimerMessageTask extends TimerTask {
    private final ChatActivityHandler owner;

    TimerMessageTask(ChatActivityHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 70;
        owner.activity.handler.sendMessage(message);
    }
}
