/*
 * On click, dismisses the activity's popup and then shows an "操作成功" toast.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

import com.net.meetu.redirect.resolverC.util.ToastUtil;

class HidePopupToastClickListener implements View.OnClickListener {
	final ChatActivity_KF activity;

	HidePopupToastClickListener(ChatActivity_KF activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup closes before the toast appears.
		activity.popupWindow.dismiss();
		ToastUtil.show(activity, "操作成功");
	}
}
