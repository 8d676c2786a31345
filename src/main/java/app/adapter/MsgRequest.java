/*
 * Bundles an action name, argument strings and a reply Handler with one MsgSelectTask and a
 * WalletDispatcher that the task calls when run.
 */
package app.adapter;

import android.os.Handler;

import app.data.dispatch.WalletDispatcher;

public class MsgRequest {
    String action;
    String[] args;
    Handler handler;
    public Runnable taskRunner = new MsgSelectTask(this);
    WalletDispatcher helper = new WalletDispatcher();

    public MsgRequest(String str, String[] strArr, Handler handler) {
        this.action = str;
        this.args = strArr;
        this.handler = handler;
    }
}
