/*
 * Handles the chat menu's add-friend item: it closes the menu, deletes every stored message
 * through MessageDao, then passes an add-friend intent straight to the chat's own receiver.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

import app.chat.db.MessageDao;

class AddFriendClickListener implements View.OnClickListener {
	final ChatActivity_KF chat;

	AddFriendClickListener(ChatActivity_KF chat) {
		this.chat = chat;
	}

	public void onClick(View view) {
		chat.menuPopup.dismiss();
		MessageDao messageDao = new MessageDao(chat);
		messageDao.deleteAll();
		ChatActivity_KF.AddFriendReceiver r = chat.new AddFriendReceiver();
		Intent intent = new Intent("com.android.qq.addfriend");
		// The receiver is called directly, not broadcast, so no other receiver sees this intent.
		r.onReceive(chat, intent);
	}
}
