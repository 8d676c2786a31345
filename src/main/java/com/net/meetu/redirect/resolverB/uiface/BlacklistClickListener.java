/*
 * Dismisses the activity's popup, then opens a window with activity.shareImage. It calls
 * showVoiceChargeWindow when the menu label reads "移出黑名单" and showVideoChargeWindow for any other
 * label.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.TextView;

/**
 * 系统聊天菜单：按当前文字确认拉黑或移出黑名单
 */
class BlacklistClickListener implements View.OnClickListener {
	final ChatActivity_service activity;
	final TextView menuText;

	BlacklistClickListener(ChatActivity_service activity, TextView menuText) {
		this.activity = activity;
		this.menuText = menuText;
	}

	@Override
	public void onClick(View view) {
		activity.popupWindow.dismiss();
		// The branch follows the label currently shown, so changing the menu text changes which
		// window opens.
		if ("移出黑名单".equals(menuText.getText().toString())) {
			activity.showVoiceChargeWindow(activity.shareImage);
		} else {
			activity.showVideoChargeWindow(activity.shareImage);
		}
	}
}
