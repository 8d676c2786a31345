/*
 * OkHttp callback for the phone-binding request: on a response it reads the body on the network
 * thread and hands the text to BindPhoneResultRunnable on the UI thread, while failures are only
 * logged.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class BindPhoneCallback implements Callback {
	final bangding_phone_01182 activity;

	BindPhoneCallback(bangding_phone_01182 bindPhoneActivity) {
		activity = bindPhoneActivity;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		Log.v("GG", "onFailure");
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// The body is read here, before the thread switch, because the runnable only receives the
		// finished string.
		String msg = response.body().string();
		activity.runOnUiThread(
				new BindPhoneResultRunnable(this, msg));
	}
}
