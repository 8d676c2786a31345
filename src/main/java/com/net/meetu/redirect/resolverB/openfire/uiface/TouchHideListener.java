/*
 * On touch-down, hides the emoji container if it is visible and hides the keyboard.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.MotionEvent;
import android.view.View;

class TouchHideListener implements View.OnTouchListener {
	final ChatActivity_KF activity;

	TouchHideListener(ChatActivity_KF activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (activity.faceContainer.getVisibility() == View.VISIBLE) {
				activity.faceContainer.setVisibility(View.GONE);
			}

			activity.hideKeyboard();
		}
		// Returning false leaves the event unconsumed, so the view still handles it, for example
		// scrolling.
		return false;
	}
}
