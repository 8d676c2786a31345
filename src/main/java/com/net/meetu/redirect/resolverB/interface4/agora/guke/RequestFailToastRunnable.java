/*
 * Posted to the UI thread by CallResultCallback.onFailure, because OkHttp reports failures off the
 * main thread; shows net_req_fail_v1 as a short toast.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.widget.Toast;

import com.meyou.pro.R;

class RequestFailToastRunnable implements Runnable {
	final CallResultCallback owner;

	RequestFailToastRunnable(CallResultCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(owner.owner.hostActivity, R.string.net_req_fail_v1, Toast.LENGTH_SHORT).show();
	}
}
