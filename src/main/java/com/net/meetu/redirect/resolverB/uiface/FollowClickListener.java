/*
 * Follows or unfollows the chat peer from the system chat menu. The label text picks the action,
 * and the request runs on a new thread with balanceHandler receiving the reply.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.TextView;

import app.recharge.bills.BlacklistRequest;

/**
 * 系统聊天菜单：按当前文字关注或取消关注对方
 */
class FollowClickListener implements View.OnClickListener {
	final ChatActivity_service activity;
	final TextView menuText;

	FollowClickListener(ChatActivity_service activity, TextView menuText) {
		this.activity = activity;
		this.menuText = menuText;
	}

	@Override
	public void onClick(View view) {
		activity.popupWindow.dismiss();
		// Only a label of exactly 关注 sends add_guanzhu; any other text sends quxiao_guanzhu.
		String action = "关注".equals(menuText.getText().toString()) ? "add_guanzhu" : "quxiao_guanzhu";
		new Thread(new BlacklistRequest(action, new String[]{activity.userId, activity.peerId}, activity.balanceHandler).task).start();
	}
}
