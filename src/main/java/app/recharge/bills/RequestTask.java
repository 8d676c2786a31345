/*
 * Holds one request's action, params and handler along with its own UserDataHandler; running
 * requestRunnable sends the request.
 */
package app.recharge.bills;

import android.os.Handler;

import app.data.handler.UserDataHandler;

public class RequestTask {
    /**
     * A single runnable shared by every thread that runs it, unlike the per-thread runnable of
     * ActionTask.
     */
    public Runnable requestRunnable = new RequestRunnable(this);
    UserDataHandler api = new UserDataHandler();
    String action;
    String[] params;
    Handler handler;

    public RequestTask(String action, String params[], Handler handler) {
        this.action = action;
        this.params = params;
        this.handler = handler;
    }
}
