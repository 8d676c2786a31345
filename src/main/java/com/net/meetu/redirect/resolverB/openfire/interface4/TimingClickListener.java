/*
 * Starts playback of a right-side voice message when it is clicked, and runs a countdown that
 * animates it for the clip's length.
 */
package com.net.meetu.redirect.resolverB.openfire.interface4;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;

class TimingClickListener implements View.OnClickListener {
	final ChatMessageAdapter host;
	final ChatMessageAdapter.MessageItemHolder holder;
	final SpannableStringBuilder timeText;

	TimingClickListener(ChatMessageAdapter owner, ChatMessageAdapter.MessageItemHolder holder, SpannableStringBuilder timeText) {
		host = owner;
		this.holder = holder;
		this.timeText = timeText;
	}

	@Override
	public void onClick(View v) {
		// playing is set before the timer starts, and the timer's onFinish clears it.
		host.playing = true;
		holder.rightVoiceText.setText("");
		// 语音时长（秒）
		int inttime = Integer.parseInt(timeText.toString().split(":")[1]) / 1000;
		// Message 50 carries those whole seconds as obj.
		host.handler.sendMessage(host.handler.obtainMessage(50, inttime));
		LogDetect.log(LogDetect.DataType.nonbasicType, "01160 timing handler", inttime);
		host.itemClickListener.onItemClick(v);
		final int intervaltime = inttime * 1000;
		// The countdown lasts the whole seconds times 1000, so 5300 gives a 5000 ms run with one
		// tick each second.
		new CycleCountdownTimer(this, intervaltime, 1000).start();
		ChatSession2.playVoice(timeText.toString().split(":")[0]);
	}
}
