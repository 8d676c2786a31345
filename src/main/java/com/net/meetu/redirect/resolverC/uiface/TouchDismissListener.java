/*
 * Touch listener that closes the activity's spWindow if it is showing, and returns false so the
 * event is not consumed.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
	final promote_page_01192 activity;
	TouchDismissListener(promote_page_01192 mActivity) {
		activity=mActivity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(activity.spWindow.isShowing())
			activity.spWindow.dismiss();
		return false;
	}
}
