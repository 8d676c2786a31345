/*
 * Switches the owning ResultCallback's CallingFragment2 screen into its timed-out state: it shows
 * the timeout and return layouts with the timeout text and hides the price, text and exit layouts.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

import com.meyou.pro.R;

class CallTimeoutTask implements Runnable{

    final ResultCallback owner;

    CallTimeoutTask(ResultCallback resultCallback) {
        owner = resultCallback;
    }

    /**
     * Changes views, so it must run on the UI thread, which ResultCallback arranges through
     * runOnUiThread.
     */
    @Override
    public void run() {
        owner.host.overTimeLayout.setVisibility(View.VISIBLE);
        owner.host.waitText.setText(R.string.callgire_timeout);
        owner.host.price1Layout.setVisibility(View.GONE);
        owner.host.text1Layout.setVisibility(View.GONE);
        owner.host.exitLayout.setVisibility(View.GONE);
        owner.host.returnLayout.setVisibility(View.VISIBLE);
    }
}
