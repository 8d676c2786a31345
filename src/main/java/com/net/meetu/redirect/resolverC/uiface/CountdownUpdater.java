package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

/**
 * Runs on the UI thread after each CountdownTask tick and shows the current seconds. Once the
 * count is zero or below, it hides the countdown layout and cancels the timer so no further ticks
 * run.
 */
class CountdownUpdater implements Runnable {
    final CountdownTask task;


    CountdownUpdater(CountdownTask task) {
        this.task = task;
    }


    @Override
    public void run() {
        task.fragment.countdownText.setText(String.valueOf(task.fragment.countdownSeconds));
        // Testing <= 0 also stops the countdown if a tick lands after zero.
        if (task.fragment.countdownSeconds <= 0) {
            task.fragment.countdownLayout.setVisibility(View.GONE);
            task.fragment.countdownTimer.cancel();
        }
    }
}
