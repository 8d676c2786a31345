/*
 * Click listener that closes the activity's popupWindow, which must already have been created when
 * the click arrives.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class DismissClickListener5 implements View.OnClickListener {
	final personal_information_01215 activity;
	DismissClickListener5(personal_information_01215 mActivity) {
		activity=mActivity;
	}
	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
