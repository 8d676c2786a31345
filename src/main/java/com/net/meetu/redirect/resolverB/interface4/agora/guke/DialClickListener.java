/*
 * On a click, calls the owner's closeCalling2(false) and then notifyAnsweredWithInfo(), in that
 * order.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class DialClickListener implements View.OnClickListener {
	final CallingFragment owner;

	DialClickListener(CallingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.infoProvider.getCode() != 1) {
			owner.infoProvider.getCode();
		}

		owner.closeCalling2(false);
		owner.notifyAnsweredWithInfo();
	}
}
