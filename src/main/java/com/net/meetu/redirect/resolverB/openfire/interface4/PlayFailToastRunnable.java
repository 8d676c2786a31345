/*
 * Shows a short toast in the parent's context, with the failure text appended to a fixed
 * video-playback-failed prefix.
 */
package com.net.meetu.redirect.resolverB.openfire.interface4;

import android.widget.Toast;

class PlayFailToastRunnable implements Runnable {
	final VideoPlayCallback owner;
	final String text;

	PlayFailToastRunnable(VideoPlayCallback owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void run() {
		Toast.makeText(owner.parent.context, "播放视频失败: " + text, Toast.LENGTH_SHORT).show();
	}
}
