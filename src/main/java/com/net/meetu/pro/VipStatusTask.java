/*
 * Runnable that builds a "vipstatus" request with Util.userid passed twice and a VipStatusHandler
 * for the reply. It runs the request's task on a new thread, so the calling thread is not blocked.
 */
package com.net.meetu.pro;

import android.util.Log;

import app.adapter.TeamRequest;
import com.net.meetu.classroot.util.Util;

class VipStatusTask implements Runnable {
    final splashactivity activity;

    VipStatusTask(splashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.v("CARD", "1111111111");
        TeamRequest request = new TeamRequest("vipstatus", new String[]{Util.userid, Util.userid}, new VipStatusHandler(this));
        Thread thread = new Thread(request.taskRunner.get());
        thread.start();
    }
}
