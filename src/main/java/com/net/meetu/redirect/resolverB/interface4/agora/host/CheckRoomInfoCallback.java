/*
 * Handles the reply to the room check that runs when the anchor answers. The OkHttp callback reads
 * the JSON result and either accepts the call, reports the customer's hang-up or takes the failure
 * path. Accepting and failing both send a pushcmdmsg command built by pushCmd on its own thread.
 * Every path except acceptance closes the calling page.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;

import java.io.IOException;

import net.sf.json.JSONObject;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.recharge.bills.RequestTask;

/**
 * 查询房间的结果: "yes" (the customer still waits) answers the call (pushcmdmsg 4 for a call the
 * customer placed, 14 for one the anchor placed) and opens the in-call page; "no" tells the anchor
 * that the customer hung up; a failed request refuses the call (5 / 15).
 */
class CheckRoomInfoCallback implements Callback {
    final CallingFragment2 owner;

    CheckRoomInfoCallback(CallingFragment2 owner) {
        this.owner = owner;
    }

    /**
     * The params are the own id, nickname and head picture, then the data source's url and label,
     * the command, and the count as text; only the command changes between calls.
     */
    private void pushCmd(String cmdType) {
        String[] params = new String[] { "", Util.userid, Util.nickname, Util.headpic, owner.dataSource.getUrl(),
                owner.dataSource.getLabel(), cmdType, owner.dataSource.getCount() + "" };
        RequestTask task = new RequestTask("pushcmdmsg", params, owner.handler);
        (new Thread(task.requestRunnable)).start();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls this off the UI thread, so the toast is posted. onResponse also calls it
        // with a null exception, and the exception is never read here.
        owner.activity.runOnUiThread(new RoomToastRunnable(owner, R.string.net_req_fail_v1));
        pushCmd(owner.dataSource.getCode() == 1 ? "5" : owner.dataSource.getCode() == 2 ? "15" : "0");
        owner.closeCalling3(false);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-200 status, or a result other than yes or no, takes the failure path.
        if (response.code() == 200) {
            JSONObject json = JSONObject.fromObject(response.body().string());
            if ("yes".equals(json.getString("result"))) {
                pushCmd(owner.dataSource.getCode() == 1 ? "4" : owner.dataSource.getCode() == 2 ? "14" : "0");
                owner.releaseCallResources();
                owner.hostCallback.hide();
                owner.reportCallAnswered();
            } else if ("no".equals(json.getString("result"))) {
                owner.activity.runOnUiThread(new RoomToastRunnable(owner, R.string.girl_hanup));
                owner.closeCalling3(false);
                owner.reportCallCancelled();
            } else {
                onFailure(call, null);
            }
        } else {
            onFailure(call, null);
        }
    }
}
