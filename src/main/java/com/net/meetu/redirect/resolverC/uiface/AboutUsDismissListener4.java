/*
 * Restores the about_us_01215 window after its popup closes: alpha goes back to fully opaque and
 * the dim-behind flag is re-added.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class AboutUsDismissListener4 implements PopupWindow.OnDismissListener{
	final about_us_01215 about_us;

	AboutUsDismissListener4(about_us_01215 about_us) {
		this.about_us = about_us;
	}

	@Override
	public void onDismiss()
	{
		WindowManager.LayoutParams params = about_us.getWindow().getAttributes();
		params.alpha=1f;
		about_us.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Edits to the LayoutParams only take effect once they are passed back through
		// setAttributes.
		about_us.getWindow().setAttributes(params);
	}
}
