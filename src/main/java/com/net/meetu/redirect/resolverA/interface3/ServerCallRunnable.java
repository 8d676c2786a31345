/*
 * Posts the task's params through UiFaceApi.postGgNotify and gives the callback the "result" field
 * of the JSON reply. The callback gets "fail" when the reply is empty, is not JSON or has no
 * "result" field. The callback runs on whatever thread executes this runnable.
 */
package com.net.meetu.redirect.resolverA.interface3;

import org.json.JSONObject;

class ServerCallRunnable implements Runnable {
    final ServerCallTask task;

    ServerCallRunnable(ServerCallTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        String resp = task.api.postGgNotify("", task.params);
        // Result is a non-static inner class, so it has to be created through the task instance.
        ServerCallTask.Result ret = task.new Result();
        if (!resp.equals("")) {
            try {
                JSONObject jo = new JSONObject(resp);
                ret.result = jo.getString("result");
            }catch(Exception e) {
                ret.result = "fail";
            }
        }else {
            ret.result = "fail";
        }
        task.callback.OnServerRsp(ret.result);
    }
}
