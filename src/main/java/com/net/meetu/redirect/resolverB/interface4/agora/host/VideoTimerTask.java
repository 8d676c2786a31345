/*
 * Ticks once a second on a Timer thread, adds a minute whenever the elapsed seconds are a multiple
 * of 60, and posts the mm:ss text to the UI thread.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.TimerTask;

/**
 * The video page's twin of ElapsedTimerTask: counts a minute at 0, 60 s, 120 s… and shows mm:ss.
 */
class VideoTimerTask extends TimerTask {
    final VideoCallFragment owner;
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    long elapsedMillis = 0;

    VideoTimerTask(VideoCallFragment owner) {
        this.owner = owner;
        // UTC keeps the local offset out of the text: 65,000 ms formats as 01:05.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void run() {
        if ((elapsedMillis / 1000) % 60 == 0) {
            owner.callMinutes++;
            owner.onMinute();
        }
        String text = timeFormat.format(new Timestamp(elapsedMillis));
        // The text is formatted before the increment, so the first tick shows 00:00.
        elapsedMillis += 1000;
        owner.activity.runOnUiThread(new VideoTimerTextRunnable(owner, text));
    }
}
