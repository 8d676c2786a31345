package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.TimerTask;

/**
 * Each run counts one second of call time. The mm:ss text is only right if runs are one second
 * apart.
 */
class CallTimerTask extends TimerTask {
    final VideoCallFragment owner;
    SimpleDateFormat format;
    // Initialized by instance initializers

    {
        // Minutes wrap after an hour, e.g. 3,725,000 ms shows 02:05. UTC keeps a zone's offset
        // out of the elapsed time.
        format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        elapsedMillis = 0L;
        elapsedSeconds = 0;
    }

    long elapsedMillis;
    int elapsedSeconds;

    CallTimerTask(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // At the start of every minute count it and notify the fragment
        if (elapsedMillis / 1000L % 60L == 0L) {
            ++owner.callDuration;
            owner.startRemoteCall();
        }
        Timestamp ts = new Timestamp(elapsedMillis);
        String dateString = format.format(ts);
        // The increment comes after the check, so the first run at 0 ms counts minute one and
        // shows 00:00.
        elapsedMillis += 1000L;
        owner.getActivity().runOnUiThread(new TimerTickRunnable(this, dateString));
    }
}
