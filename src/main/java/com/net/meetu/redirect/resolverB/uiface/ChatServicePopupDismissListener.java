/*
 * Restores the service chat window when its popup closes by setting alpha back to 1 and re-adding
 * the dim-behind flag.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ChatServicePopupDismissListener implements PopupWindow.OnDismissListener {
	final ChatActivity_service activity;

	ChatServicePopupDismissListener(ChatActivity_service chatServiceActivity) {
		activity = chatServiceActivity;
	}

	public void onDismiss() {
		WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
		layoutParams.alpha = 1F;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// The edited attributes take effect only once setAttributes is called, so this must come
		// last.
		activity.getWindow().setAttributes(layoutParams);
	}
}
