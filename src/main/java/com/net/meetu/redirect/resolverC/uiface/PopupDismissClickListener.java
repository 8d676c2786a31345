/*
 * Closes the popupWindow held by a ResumeListPage when the view is clicked. The field is read at
 * click time, so it must be set before any click.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {

	final ResumeListPage popupHolder;
	PopupDismissClickListener(ResumeListPage popupHolder){
		this.popupHolder = popupHolder;
	}

	@Override
	public void onClick(View view) {
		popupHolder.popupWindow.dismiss();
	}
}
