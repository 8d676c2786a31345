/*
 * Reads the "status" field from an HTTP response and hands it to ChatKfBlacklistRunnable on the UI
 * thread.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ChatKfBlacklistCallback implements Callback {
    final ChatActivity_KF activity;

    ChatKfBlacklistCallback(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.v("GG", "onFailure");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() consumes the whole body, so it can be read only once per response.
        String body = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(body);
            String status = jsonObject.getString("status");
            // OkHttp calls onResponse on a background thread, so the UI work is posted to the main
            // thread.
            activity.runOnUiThread(new ChatKfBlacklistRunnable(this, status));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
