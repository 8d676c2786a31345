/*
 * OkHttp callback for the status check before a chat message is sent. onResponse parses "status"
 * from the JSON body off the main thread and posts BlacklistStatusRunnable to the UI thread. A
 * network failure is only logged.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class StatusResponseCallback implements Callback {
    final ChatActivity_service service;

    StatusResponseCallback(ChatActivity_service chatActivity_service) {
        this.service = chatActivity_service;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.v("GG", "onFailure");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String string = response.body().string();
        try {
            // Malformed JSON or a missing "status" key ends in a printed stack trace and no UI
            // change, so the message is not sent.
            this.service.runOnUiThread(new BlacklistStatusRunnable(this, new JSONObject(string).getString("status")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
