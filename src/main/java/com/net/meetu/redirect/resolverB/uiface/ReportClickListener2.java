/*
 * Closes the system chat menu and opens Report_01201B for the peer, passing the peer id under the
 * others_id extra.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

/**
 * 系统聊天菜单：举报对方
 */
class ReportClickListener2 implements View.OnClickListener {
	final ChatActivity_service activity;

	ReportClickListener2(ChatActivity_service activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.popupWindow.dismiss();
		Intent intent = new Intent(activity, Report_01201B.class);
		intent.putExtra("others_id", activity.peerId);
		activity.startActivity(intent);
	}
}
