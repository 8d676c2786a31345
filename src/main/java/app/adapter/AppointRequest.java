/*
 * Holds one action name, its argument strings and a reply Handler, which a per-thread AppointTask
 * reads when run to call a QuickChatDispatcher.
 */
package app.adapter;

import android.os.Handler;

import app.data.dispatch.QuickChatDispatcher;

public class AppointRequest {
    String action;
    String[] args;
    Handler handler;
    public final ThreadLocal<Runnable> taskRunner = new AppointThreadLocal(this);
    QuickChatDispatcher helper = new QuickChatDispatcher();

    public AppointRequest(String str, String[] strArr, Handler handler) {
        this.action = str;
        this.args = strArr;
        this.handler = handler;
    }
}
