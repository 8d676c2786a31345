/*
 * Toggles a button label between "关注" and "取消关注" and then dismisses the popup.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;
import android.widget.TextView;

class FollowToggleClickListener implements View.OnClickListener {
	final ChatActivity_KF activity;
	final TextView button;

	FollowToggleClickListener(ChatActivity_KF activity, TextView button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		String text = button.getText().toString();
		// Only the exact label "关注" switches to "取消关注"; any other label, including an empty one,
		// becomes "关注".
		if ("关注".equals(text)) {
			button.setText("取消关注");
		} else {
			button.setText("关注");
		}
		activity.popupWindow.dismiss();
	}
}
