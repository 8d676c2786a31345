/*
 * Closes the image page when the view it is attached to is clicked.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ImgPageActivity activity;

	FinishClickListener(ImgPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
