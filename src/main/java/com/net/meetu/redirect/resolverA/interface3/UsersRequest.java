/*
 * Bundles a user action, its string parameters and a result Handler with a new
 * UserRequestDispatcher. The public runnable field carries the request out.
 */
package com.net.meetu.redirect.resolverA.interface3;

import android.os.Handler;

import app.request.dispatch.UserRequestDispatcher;

public class UsersRequest {
    public Runnable runnable;
    String action;
    String[] params;
    Handler handler;
    UserRequestDispatcher service;
    public UsersRequest(String action, String[] params, Handler handler) {
        // The runnable is built before the fields are assigned. It reads them only when run()
        // executes, by which time the constructor has set them.
        this.runnable=new UsersActionRunnable(this);
        this.service=new UserRequestDispatcher();
        this.action=action;
        this.params=params;
        this.handler=handler;
    }
}
