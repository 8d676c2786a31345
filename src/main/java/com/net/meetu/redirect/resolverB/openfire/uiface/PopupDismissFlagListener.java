/*
 * When a popup closes, restores full window opacity and sets the dim-behind flag on the activity's
 * window.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissFlagListener implements PopupWindow.OnDismissListener {
	final ChatActivity_KF activity;

	PopupDismissFlagListener(ChatActivity_KF activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = 1.0f;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Changes to the attributes take effect only once they are written back with
		// setAttributes.
		activity.getWindow().setAttributes(params);
	}
}
