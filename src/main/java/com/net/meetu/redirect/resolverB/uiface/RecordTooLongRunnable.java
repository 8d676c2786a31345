package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.Toast;

import com.meyou.pro.R;

/**
 * Runs when a recording on ChatActivity_KF has lasted too long: if the flag
 * is still set it clears it, hides the view, shows a toast and stops the
 * recorder.
 */
class RecordTooLongRunnable implements Runnable {
    final ChatActivity_KF chatActivity;

    RecordTooLongRunnable(ChatActivity_KF chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void run() {
        // Checking the flag and clearing it first means the stop runs at most once, even if this
        // fires after another path cleared the flag.
        if (chatActivity.isRecording) {
            chatActivity.isRecording = false;
            chatActivity.recordingPanel.setVisibility(View.GONE);
            Toast.makeText(chatActivity, R.string.recordtimetoolong,
                    Toast.LENGTH_SHORT).show();
            chatActivity.chatSession.stopRecord();
        }
    }
}
