/*
 * Closes the system chat menu and starts Personal_details_01198, passing the peer's id under the
 * user_id extra.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

/**
 * 系统聊天菜单：打开对方主页
 */
class ProfileClickListener implements View.OnClickListener {
	final ChatActivity_service activity;

	ProfileClickListener(ChatActivity_service activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.popupWindow.dismiss();
		Intent intent = new Intent(activity, Personal_details_01198.class);
		intent.putExtra("user_id", activity.peerId);
		activity.startActivity(intent);
	}
}
