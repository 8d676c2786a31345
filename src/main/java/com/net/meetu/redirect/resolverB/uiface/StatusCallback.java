/*
 * OkHttp callback that parses the response body as JSON, reads its "status" field and passes the
 * value to StatusResultRunnable on the activity's UI thread. A failed call only logs. A body that
 * is not JSON or has no "status" field prints a stack trace and is dropped, so nothing changes on
 * screen.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class StatusCallback implements Callback {
    final ChatActivity_service activity;

    StatusCallback(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.v("GG", "onFailure");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once, so it is kept in a string before parsing.
        String ResponseString = response.body().string();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(ResponseString);
            String status=jsonObject.getString("status");
            // onResponse runs on an OkHttp background thread, and the toast and views touched by
            // the runnable need the UI thread.
            activity.runOnUiThread(new StatusResultRunnable(this, status));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
