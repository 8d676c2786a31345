package com.net.meetu.redirect.resolverD.uiface;

import android.view.View;

/**
 * "知道了" on the amount tip closes the tip.
 */
class BalanceTipKnowListener implements View.OnClickListener {

	final Collect_cash_01198 activity;

	BalanceTipKnowListener(Collect_cash_01198 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tipPopup.dismiss();
	}
}
