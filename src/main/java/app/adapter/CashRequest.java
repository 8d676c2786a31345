/*
 * Bundles an action name, argument strings and a reply Handler with one CashTask and a
 * CashDetailDispatcher that the task calls when run.
 */
package app.adapter;

import android.os.Handler;

import app.data.dispatch.CashDetailDispatcher;

public class CashRequest {
    String action;
    String[] args;
    Handler handler;
    public Runnable taskRunner = new CashTask(this);
    CashDetailDispatcher helper = new CashDetailDispatcher();

    public CashRequest(String str, String[] strArr, Handler handler) {
        this.action = str;
        this.args = strArr;
        this.handler = handler;
    }
}
