/*
 * Routes mute-button clicks to VoiceCallFragment.onMuteClicked, which toggles the button's
 * selected state and tint.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class MuteClickListener implements View.OnClickListener {
	final VoiceCallFragment owner;

	MuteClickListener(VoiceCallFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		this.owner.onMuteClicked(view);
	}
}
