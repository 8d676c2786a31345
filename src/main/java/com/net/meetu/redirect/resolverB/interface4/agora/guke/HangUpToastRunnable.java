/*
 * Posted to the UI thread by CallResultCallback when the server answers "no"; shows the girl_hanup
 * string as a short toast in the host activity.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.widget.Toast;

import com.meyou.pro.R;

class HangUpToastRunnable implements Runnable {
	final CallResultCallback owner;

	HangUpToastRunnable(CallResultCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(this.owner.owner.hostActivity, R.string.girl_hanup, Toast.LENGTH_SHORT).show();
	}
}
