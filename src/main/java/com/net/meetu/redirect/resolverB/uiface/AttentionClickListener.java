/*
 * Follows or unfollows the other chat user from a menu item whose current label picks the action.
 * The follow label sends add_guanzhu and the cancel label sends quxiao_guanzhu, each with the user
 * and other ids, on a new thread that reports to the chat's handler.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.TextView;

import app.recharge.bills.BlacklistRequest;

import com.meyou.pro.R;

class AttentionClickListener implements View.OnClickListener {
	final ChatActivity_KF chat;
	final TextView menuText;

	AttentionClickListener(ChatActivity_KF chat, TextView menuText) {
		this.chat = chat;
		this.menuText = menuText;
	}

	public void onClick(View view) {
		// Labels are matched against string resources; any other label text leaves the menu open
		// and sends nothing.
		if (chat.getString(R.string.atttention_menu).equals(menuText.getText().toString())) {
			chat.menuPopup.dismiss();
			String[] params = new String[]{
					chat.userId, chat.otherId
			};
			BlacklistRequest blacklistRequest = new BlacklistRequest("add_guanzhu", params, chat.handler);
			new Thread(blacklistRequest.task).start();
		} else if (chat.getString(R.string.atttention_menu_cancel).equals(menuText.getText().toString())) {
			chat.menuPopup.dismiss();
			String[] params = new String[]{
					chat.userId, chat.otherId
			};
			BlacklistRequest blacklistRequest = new BlacklistRequest("quxiao_guanzhu", params, chat.handler);
			new Thread(blacklistRequest.task).start();
		}
	}
}
