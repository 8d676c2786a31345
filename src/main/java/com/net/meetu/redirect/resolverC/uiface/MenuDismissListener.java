/*
 * When SettingsPage's popup menu closes, this restores the host window to full opacity and re-adds
 * flag 2 (FLAG_DIM_BEHIND) before reapplying the attributes.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class MenuDismissListener implements PopupWindow.OnDismissListener{
	final SettingsPage settingsPage;

	MenuDismissListener(SettingsPage settingsPage) {
		this.settingsPage = settingsPage;
	}

	@Override
	public void onDismiss()
	{
		WindowManager.LayoutParams params = settingsPage.w().getWindow().getAttributes();
		params.alpha = 1.0F;
		settingsPage.w().getWindow().addFlags(2);
		settingsPage.w().getWindow().setAttributes(params);
	}
}
