/*
 * On each touch-down it hides the chat's more panel if visible and hides the keyboard.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.MotionEvent;
import android.view.View;

class TouchHidePopupListener implements View.OnTouchListener {
	final ChatActivity_KF chat;

	TouchHidePopupListener(ChatActivity_KF chat) {
		this.chat = chat;
	}

	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (chat.morePanel.getVisibility() == View.VISIBLE) {
				chat.morePanel.setVisibility(View.GONE);
			}
			chat.hideKeyboard();
		}
		// Returning false lets the touched view still handle the event normally.
		return false;
	}
}
