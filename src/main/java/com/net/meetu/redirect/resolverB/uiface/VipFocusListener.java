/*
 * Hides the more panel on any focus change. On gaining focus, when Util.vip is "0" and IsKeFuUid
 * is false for otherId, it hides the keyboard and shows the VIP popup anchored at the view.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import com.net.meetu.classroot.util.Util;

class VipFocusListener implements View.OnFocusChangeListener {
	final ChatActivity_KF chat;

	VipFocusListener(ChatActivity_KF chat) {
		this.chat = chat;
	}

	public void onFocusChange(View view, boolean focused) {
		chat.morePanel.setVisibility(View.GONE);
		if (focused && "0".equals(Util.vip) && !Util.getInstance().IsKeFuUid(chat.otherId)) {
			chat.hideKeyboard();
			chat.showPopupspWindow_vip(view);
		}
	}
}
