/*
 * Adds the other user to the blacklist or removes them, chosen by the menu item's current label,
 * after closing the menu. Both calls receive the chat's root view.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.TextView;

import com.meyou.pro.R;

class BlacklistToggleClickListener implements View.OnClickListener {
	final ChatActivity_KF chat;
	final TextView menuText;

	BlacklistToggleClickListener(ChatActivity_KF chat, TextView menuText) {
		this.chat = chat;
		this.menuText = menuText;
	}

	public void onClick(View view) {
		// A label matching neither string resource does nothing and keeps the menu open.
		if (chat.getString(R.string.addtoblacklist_menu).equals(menuText.getText().toString())) {
			chat.menuPopup.dismiss();
			chat.addToBlacklist(chat.rootView);
		} else if (chat.getString(R.string.addtoblacklist_menu_cancel)
				.equals(menuText.getText().toString())) {
			chat.menuPopup.dismiss();
			chat.removeFromBlacklist(chat.rootView);
		}
	}
}
