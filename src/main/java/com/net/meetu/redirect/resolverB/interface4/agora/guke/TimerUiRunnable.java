/*
 * Runs on the UI thread for each CallTimerTask2 tick. It writes the formatted time to the fragment
 * and, while the fragment is in the foreground, counts down a 60-second window that hangs up when
 * it runs out.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class TimerUiRunnable implements Runnable {
    final CallTimerTask2 timerTask;
    final String timeText;
    TimerUiRunnable(CallTimerTask2 task, String timeText1) {
        this.timerTask = task;
        this.timeText = timeText1;
    }

    @Override
    public void run() {
        this.timerTask.owner.timerText.setText(this.timeText);
        // The first foreground tick shows 60; the tick that shows 0 raises the count to 61, which
        // passes 60 and triggers onHangUpClicked with a null view.
        if (this.timerTask.owner.inForeground) {
            this.timerTask.owner.oneMoneyText.setText(Integer.toString(60 - this.timerTask.elapsedSeconds));
            ++this.timerTask.elapsedSeconds;
            if (this.timerTask.elapsedSeconds > 60) {
                this.timerTask.owner.onHangUpClicked((View) null);
            }

            if (this.timerTask.owner.oneMoneyLayout.getVisibility() == View.GONE) {
                this.timerTask.owner.oneMoneyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Leaving the foreground resets the count, so on return the countdown starts again
            // from 60.
            this.timerTask.elapsedSeconds = 0;
        }
    }
}
