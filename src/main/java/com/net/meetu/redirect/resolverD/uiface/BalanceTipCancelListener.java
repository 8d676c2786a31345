package com.net.meetu.redirect.resolverD.uiface;

import android.view.View;

/**
 * The close icon on the amount tip closes the tip.
 */
class BalanceTipCancelListener implements View.OnClickListener {

	final Collect_cash_01198 activity;

	BalanceTipCancelListener(Collect_cash_01198 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tipPopup.dismiss();
	}
}
