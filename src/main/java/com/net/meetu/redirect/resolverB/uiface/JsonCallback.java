/*
 * Receives the HTTP reply of a pay request made through PayClickListener. A failure is only
 * logged. A reply body is read as a string on the OkHttp callback thread and passed to
 * MessageClickRunnable on the activity's UI thread.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class JsonCallback implements Callback 
{
    final PayClickListener listener;

    JsonCallback(PayClickListener payClickListener) {
        this.listener = payClickListener;
    }

    @Override
    public void onFailure(Call paramCall, IOException paramIOException) {
        Log.v("GG", "onFailure");
    }

    @Override
    public void onResponse(Call paramCall, Response paramResponse) throws IOException {
        // body().string() reads and closes the body, so it can be read once. Views may not be
        // touched on this thread, which is why the result goes through runOnUiThread.
        String json = paramResponse.body().string();
        Log.v("GG", "json: " + json);
        this.listener.activity.runOnUiThread(new MessageClickRunnable(this, json));
    }
}
