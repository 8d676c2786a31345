/*
 * Closes SettingsPage's dialog when the attached view is tapped; the dialog field must be set
 * before any click arrives.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener{
	final SettingsPage settingsPage;

	DismissOnClickListener(SettingsPage settingsPage) {
		this.settingsPage = settingsPage;
	}
	@Override
	public void onClick(View v) {
		settingsPage.dialog.dismiss();
	}
}
