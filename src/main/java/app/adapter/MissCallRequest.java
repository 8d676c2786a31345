/*
 * Bundles an action name, argument strings and a reply Handler with one MissCallTask and a
 * MissedCallDispatcher that the task calls when run.
 */
package app.adapter;

import android.os.Handler;

import app.data.dispatch.MissedCallDispatcher;

public class MissCallRequest {
    String action;
    String[] args;
    Handler handler;
    public Runnable taskRunner = new MissCallTask(this);
    MissedCallDispatcher helper = new MissedCallDispatcher();

    public MissCallRequest(String str, String[] strArr, Handler handler) {
        this.action = str;
        this.args = strArr;
        this.handler = handler;
    }
}
