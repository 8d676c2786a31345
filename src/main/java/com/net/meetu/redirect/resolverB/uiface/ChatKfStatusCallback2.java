/*
 * Parses the "status" field from an HTTP response and passes it to ChatStartCallRunnable on the UI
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

class ChatKfStatusCallback2 implements Callback {
    final ChatActivity_KF activity;

    ChatKfStatusCallback2(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.v("GG", "onFailure");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body in one go, and the body cannot be read again afterwards.
        String body = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(body);
            String status = jsonObject.getString("status");
            // OkHttp delivers onResponse on a background thread, so the runnable is posted to the
            // main thread.
            activity.runOnUiThread(new ChatStartCallRunnable(this, status));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
