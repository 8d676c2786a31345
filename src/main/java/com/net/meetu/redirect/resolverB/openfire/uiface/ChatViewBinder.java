/*
 * Records the clicked voice item on the activity, storing the same view as both myVoiceView and
 * otherVoiceView.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;
import android.widget.TextView;

import com.net.meetu.redirect.resolverB.openfire.interface4.ChatMsgAdapter;

class ChatViewBinder implements ChatMsgAdapter.ItemClickListener {
	final ChatActivity_KF activity;

	ChatViewBinder(ChatActivity_KF activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view) {
		// The clicked view must be a TextView, or this cast throws.
		activity.myVoiceView = ((TextView) view);
		activity.otherVoiceView = ((TextView) view);
	}
}
