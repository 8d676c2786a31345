/*
 * Holds one action name, its argument strings and a reply Handler, which a per-thread TeamTask
 * reads when run to call a VipCardDispatcher.
 */
package app.adapter;

import android.os.Handler;

import app.data.dispatch.VipCardDispatcher;

public class TeamRequest {
    String action;
    String[] args;
    Handler handler;
    public final ThreadLocal<Runnable> taskRunner = new TeamThreadLocal(this);
    VipCardDispatcher helper = new VipCardDispatcher();

    public TeamRequest(String str, String[] strArr, Handler handler) {
        this.action = str;
        this.args = strArr;
        this.handler = handler;
    }
}
