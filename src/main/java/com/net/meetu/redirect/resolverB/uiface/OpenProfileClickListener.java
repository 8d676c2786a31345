/*
 * Closes the chat menu and opens the other user's profile page, passing otherId as user_id.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

class OpenProfileClickListener implements View.OnClickListener {
	final ChatActivity_KF chat;

	OpenProfileClickListener(ChatActivity_KF chat) {
		this.chat = chat;
	}

	public void onClick(View view) {
		chat.menuPopup.dismiss();
		Intent intent = new Intent();
		intent.putExtra("user_id", chat.otherId);
		intent.setClass(chat, Personal_details_01198.class);
		chat.startActivity(intent);
	}
}
