/*
 * Bundles one action name, its params and a Handler with a MessageDispatcher of its own. A thread
 * runs the request by calling actionRunnable.get() and then run() on the result.
 */
package app.recharge.bills;

import android.os.Handler;

import app.data.handler.MessageDispatcher;

public class ActionTask {
    /**
     * Gives each thread that calls get() its own ActionRunnable, made on first use, and every one
     * of them reads this same task.
     */
    public final ThreadLocal<Runnable> actionRunnable = new ActionThreadLocal(this);
    MessageDispatcher api = new MessageDispatcher();
    String action;
    String[] params;
    Handler handler;

    public ActionTask(String action, String params[], Handler handler) {
        this.action = action;
        this.params = params;
        this.handler = handler;
    }
}
