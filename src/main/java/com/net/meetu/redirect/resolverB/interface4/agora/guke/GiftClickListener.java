package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.uiface.GiftPanelManager;

class GiftClickListener implements View.OnClickListener {
	final VoiceCallFragment owner;

	GiftClickListener(VoiceCallFragment owner) {
		this.owner = owner;
	}

	/**
	 * Opens the shared gift panel anchored on the timer view, passing the url, description and
	 * name from callInfo.
	 */
	@Override
	public void onClick(View view) {
		GiftPanelManager.getInstance().rewardRedPacket(this.owner.getActivity(), this.owner.timerText, Util.userid, this.owner.callInfo.getUrl(),
				this.owner.callInfo.getDescription(), this.owner.callInfo.getName(), true);
	}
}
