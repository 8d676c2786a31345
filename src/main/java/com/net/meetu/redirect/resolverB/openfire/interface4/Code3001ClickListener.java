/*
 * Turns a click into a handler message with what 3001 and the stored code as obj, so the adapter's
 * handler does the work.
 */
package com.net.meetu.redirect.resolverB.openfire.interface4;

import android.os.Message;
import android.view.View;

class Code3001ClickListener implements View.OnClickListener {
	final ChatMessageAdapter host;
	final int code;

	Code3001ClickListener(ChatMessageAdapter owner, int code) {
		host = owner;
		this.code = code;
	}

	@Override
	public void onClick(View v) {
		Message message = new Message();
		message.what = 3001;
		message.obj = code;
		host.handler.sendMessage(message);
	}
}
