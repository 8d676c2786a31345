/*
 * Bundles an action, its string parameters and a result Handler with a new
 * WalletRequestDispatcher. The public runnable field is what carries out the request.
 */
package com.net.meetu.redirect.resolverA.interface3;

import android.os.Handler;

import app.request.dispatch.WalletRequestDispatcher;

public class AidouRequest {
    public Runnable runnable;
    String action;
    String[] params;
    Handler handler;
    WalletRequestDispatcher service;
    public AidouRequest(String action, String[] params, Handler handler) {
        // The runnable is created before the other fields are set. That order is safe because the
        // runnable reads them only when run() is called.
        this.runnable=new AidouActionRunnable(this);
        this.service=new WalletRequestDispatcher();
        this.action=action;
        this.params=params;
        this.handler=handler;
    }
}
