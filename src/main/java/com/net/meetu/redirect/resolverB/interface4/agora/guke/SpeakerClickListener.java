/*
 * Routes speaker-button clicks to VoiceCallFragment.onSpeakerClicked, which toggles the button and
 * passes the inverse of its selection to setAutoPlay.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class SpeakerClickListener implements View.OnClickListener {
	final VoiceCallFragment owner;

	SpeakerClickListener(VoiceCallFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		this.owner.onSpeakerClicked(view);
	}
}
