package com.net.meetu.redirect.resolverB.uiface;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of the WeChat bind request: dismisses the activity's dialog on
 * failure and hands the response body to the UI thread on success.
 */
class WxBindCallback implements Callback {
    final SystemSetupHandler handler;
    final String nickname;

    WxBindCallback(SystemSetupHandler handler, String nickname) {
        this.handler = handler;
        this.nickname = nickname;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failed call only closes the dialog. The user sees no message, and nothing is handed to
        // the UI thread.
        Log.v("GG", "onFailure");
        handler.activity.appCache.dismiss();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() blocks and consumes the body, so the body can be read only once. It is read
        // here on OkHttp's thread, and only the finished string goes to the UI.
        String resStr = response.body().string();
        handler.activity.runOnUiThread(
                new BindResultRunnable2(this, resStr));

    }
}
