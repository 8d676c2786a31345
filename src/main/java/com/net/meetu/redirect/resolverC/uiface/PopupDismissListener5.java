/*
 * When AppointFragment's popup closes, this restores the host window's alpha to fully opaque and
 * re-adds the dim-behind flag. fragment.context must be an Activity, because it is cast to one to
 * reach the window.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener5 implements PopupWindow.OnDismissListener{
	final AppointFragment fragment;

	PopupDismissListener5(AppointFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss()
	{
		WindowManager.LayoutParams params = ((Activity)fragment.context).getWindow().getAttributes();
		params.alpha = 1f;
		((Activity)fragment.context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		((Activity)fragment.context).getWindow().setAttributes(params);
	}
}
