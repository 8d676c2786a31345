/*
 * A Handler that holds a CallingFragment but adds no handling of its own; every message goes to
 * the base method.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.os.Handler;
import android.os.Message;

class UiHandler extends Handler {
	final CallingFragment owner;

	UiHandler(CallingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
	}
}
