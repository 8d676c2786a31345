/*
 * Applies one timer tick on the UI thread: it writes the formatted time to the timer view and,
 * while the fragment's isVisible flag is set, runs a one-minute countdown that hangs up when it
 * runs out.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class TimerTickRunnable implements Runnable {
    final CallTimerTask timer;
    final String text;

    TimerTickRunnable(CallTimerTask timer, String text) {
        this.timer = timer;
        this.text = text;
    }

    @Override
    public void run() {
        timer.owner.timerView.setText(text);
        if (timer.owner.isVisible) {
            // Countdown of the last minute; hang up once it has run out
            timer.owner.oneMinuteText.setText("" + (60 - timer.elapsedSeconds));
            final CallTimerTask timerTask = timer;
            ++timerTask.elapsedSeconds;
            if (timer.elapsedSeconds > 60) {
                timer.owner.onHangupClick(null);
            }
            if (timer.owner.oneMinuteLayout.getVisibility() == View.GONE) {
                timer.owner.oneMinuteLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Clearing the flag resets the countdown, so it starts again at 60 the next time.
            timer.elapsedSeconds = 0;
        }
    }
}
