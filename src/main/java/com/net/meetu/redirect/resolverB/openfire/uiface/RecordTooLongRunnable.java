/*
 * Ends a recording that is still active by hiding its overlay, showing "录音时间过长" and stopping the
 * recorder.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;
import android.widget.Toast;

class RecordTooLongRunnable implements Runnable {
	final ChatActivity_KF activity;

	RecordTooLongRunnable(ChatActivity_KF activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This acts only while unusedFlag is set, and clearing it means a later release sends
		// nothing.
		if (activity.unusedFlag) {
			activity.unusedFlag = false;
			activity.contentLayout.setVisibility(View.GONE);
			Toast.makeText(activity, "录音时间过长",
					Toast.LENGTH_SHORT).show();
			activity.chatSession.stopRecord();
		}
	}
}
