/*
 * Receives the account-binding reply for the request WxLoginHandler sends; the raw body string
 * goes unparsed to BindResultRunnable on the settings activity's UI thread, along with this
 * callback so that runnable can read nickname.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class WxBindResponseCallback implements Callback {

    final WxLoginHandler parent;
    final String nickname;

    WxBindResponseCallback(WxLoginHandler parent, String nickname) {
        this.parent = parent;
        this.nickname = nickname;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.v("GG", "onFailure");
        // On failure, dataHelper is dismissed here and no runnable is posted.
        parent.activity.dataHelper.dismiss();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String resp = response.body().string();
        parent.activity.runOnUiThread(new BindResultRunnable(this, resp));
    }
}
