/*
 * Listens for a popup's dismissal and sets the given activity's window alpha back to 1, meaning
 * fully opaque.
 */
package com.net.meetu.redirect.resolverD.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Restores the window's alpha when the amount tip closes.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {

	final Collect_cash_01198 activity;

	PopupDismissListener(Collect_cash_01198 activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1f;
		// Changing alpha on the fetched attributes is not applied until they are written back with
		// setAttributes.
		activity.getWindow().setAttributes(lp);
	}
}
