/*
 * Carries a received broadcast's content and msgid onto the UI thread, where run() opens the owner
 * fragment's gift popup anchored on its timer text.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

class ForwardMessageRunnable implements Runnable {
	final String content;
	final String msgId;
	final VoiceCallFragment.GiftReceiver receiver;

	ForwardMessageRunnable(VoiceCallFragment.GiftReceiver receiver, String content, String msgId) {
		this.receiver = receiver;
		this.content = content;
		this.msgId = msgId;
	}

	@Override
	public void run() {
		receiver.owner.showGiftPopup(receiver.owner.timerText, this.content, this.msgId);
	}
}
