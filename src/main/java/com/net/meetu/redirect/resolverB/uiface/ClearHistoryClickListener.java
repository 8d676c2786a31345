/*
 * Menu action that wipes stored chat history and cuts the visible list back to its first message
 * before refreshing it.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

/**
 * 系统聊天菜单：清空聊天记录，只留欢迎语
 */
class ClearHistoryClickListener implements View.OnClickListener {
	final ChatActivity_service activity;

	ClearHistoryClickListener(ChatActivity_service activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.popupWindow.dismiss();
		activity.historyLoader.deleteAll();
		// Clearing from index 1 keeps only element 0, the welcome line, in the list the adapter
		// shows.
		activity.messages.subList(1, activity.messages.size()).clear();
		activity.messageAdapter.notifyDataSetChanged();
		activity.sendBroadcast(new Intent("com.android.qq.addfriend"));
	}
}
