/*
 * Starts playback of a left-side voice message when it is clicked, and runs a countdown that
 * animates it for the clip's length.
 */
package com.net.meetu.redirect.resolverB.openfire.interface4;

import android.text.SpannableStringBuilder;
import android.view.View;

class StartTimingClickListener implements View.OnClickListener {
	final ChatMessageAdapter host;
	final ChatMessageAdapter.MessageItemHolder holder;
	final SpannableStringBuilder timeText;

	StartTimingClickListener(ChatMessageAdapter owner, ChatMessageAdapter.MessageItemHolder holder, SpannableStringBuilder timeText) {
		host = owner;
		this.holder = holder;
		this.timeText = timeText;
	}

	@Override
	public void onClick(View v) {
		host.playing = true;
		holder.leftVoiceText.setText("");
		// 语音时长（秒）
		int intervel_time = Integer.parseInt(timeText.toString().split(":")[1]) / 1000;
		// Message 60 carries those whole seconds as obj.
		host.handler.sendMessage(host.handler.obtainMessage(60, intervel_time));
		host.itemClickListener.onItemClick(v);
		final int total_millis = intervel_time * 1000;
		// The timer runs for 5000 ms on the 5-second example and ticks about once a second.
		new VoiceCountdownTimer(this, total_millis, 1000).start();
		ChatSession2.playVoice(timeText.toString().split(":")[0]);
	}
}
