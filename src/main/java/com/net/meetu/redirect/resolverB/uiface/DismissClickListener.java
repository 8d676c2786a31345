/*
 * Click listener whose only action is dismissing the service chat activity's popupWindow.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ChatActivity_service activity;

	DismissClickListener(ChatActivity_service chatServiceActivity) {
		activity = chatServiceActivity;
	}

	public void onClick(View view) {
		activity.popupWindow.dismiss();
	}
}
