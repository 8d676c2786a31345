/*
 * Sends the gift chosen in the service chat: builds the request from the message at giftPosition,
 * starts give_gift on a new thread that reports to messageHandler, and closes the popup.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;

class SendGiftClickListener implements View.OnClickListener {
	final ChatActivity_service activity;

	SendGiftClickListener(ChatActivity_service chatServiceActivity) {
		activity = chatServiceActivity;
	}

	public void onClick(View view) {
		// Parameters are user id, peer id, then field 2 and field 0 of the message content;
		// content "a,b,c,d" gives user, peer, c, a. Content with fewer than three fields throws
		// here.
		String params[] = {
				activity.userId, activity.peerId,
				activity.messages.get(activity.giftPosition).getContent().split(",")[2],
				activity.messages.get(activity.giftPosition).getContent().split(",")[0]
		};
		LogDetect.logMessage("01205", "赠送礼物， 参数：" + params[0] + "   " + params[1] + "   " + params[2] + "    " + params[3]);
		new Thread(new UsersRequest("give_gift", params, activity.messageHandler).runnable).start();
		activity.popupWindow.dismiss();
	}
}
