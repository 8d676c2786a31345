/*
 * Closes the about_us_01215 popup when the attached view is tapped, by dismissing that activity's
 * popupWindow field.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class AboutUsDismissOnClickListener implements View.OnClickListener{
	final about_us_01215 about_us;

	AboutUsDismissOnClickListener(about_us_01215 about_us) {
		this.about_us = about_us;
	}
	@Override
	public void onClick(View v) {
		about_us.popupWindow.dismiss();
	}
}
