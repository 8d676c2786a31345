/*
 * Timer tick that lowers RecommendFragment.countdownSeconds by one on the timer thread. It then
 * hands the display update to CountdownUpdater.
 */
package com.net.meetu.redirect.resolverC.uiface;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final RecommendFragment fragment;


    CountdownTask(RecommendFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        RecommendFragment recommendFragment = this.fragment;
        recommendFragment.countdownSeconds = recommendFragment.countdownSeconds - 1;
        // Views may only be touched on the UI thread, so the text change is posted there instead
        // of being done in run().
        this.fragment.getActivity().runOnUiThread(new CountdownUpdater(this));
    }
}
