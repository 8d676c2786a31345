/*
 * On click, requests camera permission and then dismisses the popup.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ChatActivity_KF activity;

	DismissClickListener(ChatActivity_KF activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The permission request is issued before the popup closes.
		activity.requestCameraPermission();
		activity.popupWindow.dismiss();
	}
}
