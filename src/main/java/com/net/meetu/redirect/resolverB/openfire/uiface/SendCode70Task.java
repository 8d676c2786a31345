/*
 * On a Timer thread, posts a message with what 70 to the activity's handler, so the handler
 * processes it on its own looper.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.os.Message;

import java.util.TimerTask;

// 向activity获取handler获取消息，并处理业务。
class SendCode70Task extends TimerTask {
	final ChatMessageHandler owner;

	SendCode70Task(ChatMessageHandler handler) {
		super();
		owner = handler;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 70;
		// Sending through the handler moves the work off the Timer thread.
		owner.activity.handler.sendMessage(message);
		
	}
}
