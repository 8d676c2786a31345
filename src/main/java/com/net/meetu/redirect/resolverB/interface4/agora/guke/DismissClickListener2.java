/*
 * Click listener that closes the GukeActivity's popup; that popup must already exist when the
 * click arrives.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener{
	final GukeActivity activity;
	DismissClickListener2(GukeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popup.dismiss();
	}
}
