/*
 * Click listener whose only action is dismissing the setup activity's popupWindow.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final system_setup_boy_01182 activity;

	DismissDialogClickListener(system_setup_boy_01182 systemSetupBoyActivity) {
		activity = systemSetupBoyActivity;
	}

	public void onClick(View view) {
		activity.popupWindow.dismiss();
	}
}
