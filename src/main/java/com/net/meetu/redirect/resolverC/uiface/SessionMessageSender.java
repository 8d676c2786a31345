/*
 * Sends an empty message whose what is 20 to SessionListFragment's handler, so the work for that
 * code runs on the handler's thread rather than the caller's.
 */
package com.net.meetu.redirect.resolverC.uiface;

class SessionMessageSender implements Runnable{
	final SessionListFragment sessionListFragment;

	SessionMessageSender(SessionListFragment sessionListFragment) {
		this.sessionListFragment = sessionListFragment;
	}

	@Override
	public void run() {
		sessionListFragment.handler.sendMessage(sessionListFragment.handler.obtainMessage(20));
	}
}
