/*
 * Sets the given time text on the video page's timer label; VideoTimerTask creates one per tick.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

/**
 * Shows the call's time; it touches a view, so it runs on the UI thread.
 */
class VideoTimerTextRunnable implements Runnable {
    final VideoCallFragment owner;
    final String text;

    VideoTimerTextRunnable(VideoCallFragment owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        owner.timerText.setText(text);
    }
}
