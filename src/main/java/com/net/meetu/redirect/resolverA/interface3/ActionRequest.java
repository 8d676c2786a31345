/*
 * Carries an action, its parameters and a Handler together with a new MiscDispatcher. It wires in
 * a CheckUpdateRunnable, whose run() acts only on the check_update action.
 */
package com.net.meetu.redirect.resolverA.interface3;

import android.os.Handler;

import app.request.dispatch.MiscDispatcher;

public class ActionRequest {
    public Runnable runnable;
    String action;
    String[] params;
    Handler handler;
    MiscDispatcher service;
    public ActionRequest(String action,String[] params,Handler handler) {
        this.runnable=new CheckUpdateRunnable(this);
        service=new MiscDispatcher();
        this.action=action;
        this.params=params;
        this.handler=handler;
    }
}
