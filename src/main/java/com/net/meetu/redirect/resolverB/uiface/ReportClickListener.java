/*
 * Opens the report screen for the other user, passing otherId as others_id, then closes the chat
 * menu.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

class ReportClickListener implements View.OnClickListener {
	final ChatActivity_KF chat;

	ReportClickListener(ChatActivity_KF chat) {
		this.chat = chat;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("others_id", chat.otherId);
		intent.setClass(chat, Report_01201B.class);
		chat.startActivity(intent);
		chat.menuPopup.dismiss();
	}
}
