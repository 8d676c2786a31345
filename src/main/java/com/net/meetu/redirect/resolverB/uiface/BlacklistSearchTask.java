/*
 * Runnable that starts a blacklist_search request for the user and other ids on a new thread; the
 * reply goes to the chat's handler.
 */
package com.net.meetu.redirect.resolverB.uiface;

import app.recharge.bills.BlacklistRequest;

class BlacklistSearchTask implements Runnable {
	final ChatActivity_KF chat;

	BlacklistSearchTask(ChatActivity_KF chat) {
		this.chat = chat;
	}

	public void run() {
		String[] params = new String[]{
				chat.userId, chat.otherId
		};
		BlacklistRequest blacklistRequest = new BlacklistRequest("blacklist_search", params, chat.handler);
		new Thread(blacklistRequest.task).start();
	}
}
