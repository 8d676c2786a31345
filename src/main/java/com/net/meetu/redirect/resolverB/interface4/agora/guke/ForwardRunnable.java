/*
 * Holds a text and an extra string captured by the fragment's message receiver and, when run,
 * opens the gift popup anchored on the timer view with those two values.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

class ForwardRunnable implements Runnable {
    final VideoCallFragment.CallMessageReceiver outer;
    final String text;
    final String extra;

    ForwardRunnable(VideoCallFragment.CallMessageReceiver outer, String text, String extra) {
        this.outer = outer;
        this.text = text;
        this.extra = extra;
    }

    public void run() {
        VideoCallFragment fragment = outer.owner;
        fragment.showGiftPopup(fragment.timerView, text, extra);
    }
}
