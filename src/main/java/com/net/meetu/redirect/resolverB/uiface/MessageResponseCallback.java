/*
 * OkHttp callback for the unlock request. A reply body is read on OkHttp's worker thread and
 * handed to MediaOpenRunnable on the UI thread. A failure is only logged, which leaves the popup
 * open.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MessageResponseCallback implements Callback {
    final PayOrderClickListener outer;

    MessageResponseCallback(PayOrderClickListener opener) {
        this.outer = opener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.v("GG", "onFailure");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String string = response.body().string();
        Log.v("GG", "json: " + string);
        this.outer.owner.runOnUiThread(new MediaOpenRunnable(this, string));
    }
}
