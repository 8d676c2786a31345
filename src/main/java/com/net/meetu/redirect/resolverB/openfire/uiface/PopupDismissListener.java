/*
 * When a popup closes, restores the activity window's alpha to 1.0.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final ChatActivity_KF activity;

	PopupDismissListener(ChatActivity_KF activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = 1.0f;
		// The modified alpha applies only after setAttributes writes the attributes back.
		activity.getWindow().setAttributes(params);
	}
}
