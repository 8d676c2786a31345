/*
 * OkHttp callback for the status check that comes before the red-packet panel. The body's "status"
 * field is parsed on the worker thread and passed to BlacklistToastRunnable on the UI thread.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class StatusCallback2 implements Callback {
    final ChatActivity_service service;

    StatusCallback2(ChatActivity_service chatActivity_service) {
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
            // A body that is not JSON or has no "status" throws JSONException, which is only
            // printed, so the user sees nothing.
            this.service.runOnUiThread(new BlacklistToastRunnable(this, new JSONObject(string).getString("status")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
