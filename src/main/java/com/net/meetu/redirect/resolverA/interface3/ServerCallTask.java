/*
 * Holds a callback, a parameter string and a UiFaceApi for one server call. Its runnable makes the
 * call and reports the outcome through ServerCallback.OnServerRsp.
 */
package com.net.meetu.redirect.resolverA.interface3;

import app.network.UiFaceApi;

public class ServerCallTask {
    public Runnable runnable;
    ServerCallback callback;
    UiFaceApi api = null;
    String params = "";
    public ServerCallTask(ServerCallback callback,String params) {
        this.runnable=new ServerCallRunnable(this);

        this.callback = callback;
        this.params=params;
        api = new UiFaceApi();
    }

    public static interface ServerCallback {
        public void OnServerRsp(String result);
    }

    /**
     * This is a non-static inner class, so each Result needs an enclosing ServerCallTask.
     */
    public class Result {
        String result;
    }
}
