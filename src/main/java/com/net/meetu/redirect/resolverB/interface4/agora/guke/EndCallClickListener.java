/*
 * Routes end-call clicks to VoiceCallFragment.onHangUpClicked, which reports the hang-up, stops
 * the call service and finishes the activity.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class EndCallClickListener implements View.OnClickListener {
	final VoiceCallFragment owner;

	EndCallClickListener(VoiceCallFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		this.owner.onHangUpClicked(view);
	}
}
