/*
 * Bundles an account action, its string parameters and the Handler that receives results with a
 * new AccountRequestDispatcher. The public runnable field is what carries the request out.
 */
package com.net.meetu.redirect.resolverA.interface3;

import android.os.Handler;

import app.request.dispatch.AccountRequestDispatcher;

public class AccountRequest {
    public Runnable runnable;
    String action;
    String[] params;
    Handler handler;
    AccountRequestDispatcher service;
    public AccountRequest(String action, String[] params, Handler handler) {
        // The runnable is created first, holding this object. All other fields are set before the
        // constructor returns, so they are ready when run() is called.
        this.runnable=new AccountActionRunnable(this);
        this.service=new AccountRequestDispatcher();
        this.action=action;
        this.params=params;
        this.handler=handler;
    }
}
