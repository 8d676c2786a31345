/*
 * OkHttp callback that reads the response body on the network thread, takes only the "status"
 * string from its JSON and posts BlockedOrSetStateRunnable to the activity's UI thread, because
 * that runnable touches views.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ChatGenderCallback implements Callback {

    final ChatActivity_service activity;

    ChatGenderCallback(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure is only logged, and no runnable is posted.
        Log.v("GG", "onFailure");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String resp = response.body().string();
        try {
            JSONObject json = new JSONObject(resp);
            String status = json.getString("status");
            activity.runOnUiThread(new BlockedOrSetStateRunnable(this, status));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
