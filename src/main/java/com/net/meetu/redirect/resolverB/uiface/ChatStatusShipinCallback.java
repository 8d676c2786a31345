/*
 * OkHttp callback for the video-side status request of the customer-service chat. It reads the
 * body off the UI thread, extracts "status" and posts a ChatBlacklistShipinRunnable to the
 * activity's UI thread. A network failure only logs, and a body that is not JSON or lacks "status"
 * causes no UI action.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ChatStatusShipinCallback implements Callback {
    ChatStatusShipinCallback(ChatActivity_KF owner) {this.owner = owner;}
    @Override
    public void onFailure(Call call, IOException e) {
        Log.v("GG","onFailure");
    }
    @Override
    public void onResponse(Call call, Response response) throws IOException {

        String retcode = null;
        String resultStr=response.body().string();
        try{
            JSONObject obj = new JSONObject(resultStr);
            retcode = obj.getString("status");
            //调用接口成功
            owner.runOnUiThread(new ChatBlacklistShipinRunnable(this,  retcode));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    final ChatActivity_KF owner;
}
