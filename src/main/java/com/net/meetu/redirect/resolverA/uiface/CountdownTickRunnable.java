/*
 * Timer tick body that runs on the UI thread and decrements the activity's countdown. Once the
 * countdown drops below zero, it cancels the timer and shows the VIP popup with the activity's
 * photo; for example, a countdown starting at 3 fires on the fourth tick.
 */
package com.net.meetu.redirect.resolverA.uiface;

class CountdownTickRunnable implements Runnable {

    private final CountdownTimerTask task;

    CountdownTickRunnable(CountdownTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.countdown--;
        if (task.activity.countdown < 0) {
            task.activity.timer.cancel();
            task.activity.showPopupspWindow_vip(task.activity.photo);
        }
    }
}
