/*
 * Dismisses the chat activity's popup and opens the recharge screen. It passes the wallet label in
 * the "style" extra, and the explicit class set with setClass picks the target activity.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

class RechargeClickListener2 implements View.OnClickListener {
	final ChatActivity_KF activity;

	RechargeClickListener2(ChatActivity_KF chatActivity) {
		this.activity = chatActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.popupWindow.dismiss();
		Intent localIntent = new Intent();
		localIntent.putExtra("style", "钱包");
		localIntent.setClass(activity, Recharge_love_bean_01198.class);
		this.activity.startActivity(localIntent);
	}
}
