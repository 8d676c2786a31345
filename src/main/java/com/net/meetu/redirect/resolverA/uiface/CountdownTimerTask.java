/*
 * Timer task that passes each tick to the activity's UI thread as a CountdownTickRunnable, so the
 * countdown state is changed only on that thread.
 */
package com.net.meetu.redirect.resolverA.uiface;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {

    final Not_vip_video_01198 activity;

    CountdownTimerTask(Not_vip_video_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new CountdownTickRunnable(this));
    }
}
