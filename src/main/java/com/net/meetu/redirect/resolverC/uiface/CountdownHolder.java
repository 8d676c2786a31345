/*
 * Timer tick for RecommendFragment2: each run lowers countdownSeconds by one on the timer thread,
 * then posts CountdownUpdater2 to the activity's UI thread.
 */
package com.net.meetu.redirect.resolverC.uiface;

import java.util.TimerTask;

class CountdownHolder extends TimerTask {
    final RecommendFragment2 owner;

    CountdownHolder(RecommendFragment2 fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void run() {
        owner.countdownSeconds -= 1;
        owner.getActivity().runOnUiThread(new CountdownUpdater2(this));
    }
}
