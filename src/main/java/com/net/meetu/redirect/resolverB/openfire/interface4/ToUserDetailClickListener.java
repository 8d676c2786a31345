/*
 * Opens the personal details screen for the recipient of the bound message, using the chat message
 * adapter's context.
 */
package com.net.meetu.redirect.resolverB.openfire.interface4;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;

class ToUserDetailClickListener implements View.OnClickListener {
	final ChatMessageAdapter host;
	final Msg msg;

	ToUserDetailClickListener(ChatMessageAdapter owner, Msg msg) {
		host = owner;
		this.msg = msg;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The user_id extra holds the to-user, not the sender.
		intent.putExtra("user_id", msg.getToUser());
		intent.setClass(host.context, Personal_details_01198.class);
		host.context.startActivity(intent);
	}
}
