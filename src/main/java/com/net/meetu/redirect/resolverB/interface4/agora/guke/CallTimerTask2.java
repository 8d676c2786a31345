/*
 * Ticks a call clock by one second per run: it formats the elapsed time, bumps the fragment's
 * minute counter at each minute boundary and hands the text to TimerUiRunnable on the UI thread.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.TimerTask;

class CallTimerTask2 extends TimerTask {
    final VoiceCallFragment owner;
    CallTimerTask2(VoiceCallFragment fragment) {
        owner = fragment;
    }
    SimpleDateFormat formatter;
    long elapsedMillis;
    int elapsedSeconds;
    {
        formatter = new SimpleDateFormat("mm:ss");
        // UTC keeps the device offset out of the format, so 75000 ms prints as 01:15; past an hour
        // the mm field wraps.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        elapsedMillis = 0L;
        elapsedSeconds = 0;
    }

    @Override
    public void run() {
        // Counts a new minute at every full minute of elapsed time
        if (0 == (this.elapsedMillis / 1000 % 60)){
            owner.seconds++;
            owner.onCallStarted();
        }
        Timestamp timestamp = new Timestamp(this.elapsedMillis);
        String elapsedTime = this.formatter.format(timestamp);
        this.elapsedMillis = this.elapsedMillis + 1000L;
        owner.getActivity().runOnUiThread(new TimerUiRunnable(this, elapsedTime));
    }
}
