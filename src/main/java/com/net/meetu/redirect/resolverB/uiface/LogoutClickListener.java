/*
 * Logs the user out from the setup popup. It resets the stored userid to 0, clears openid, phone
 * and gender, zeroes Util.userid, and disconnects and drops the shared IM manager. It then
 * restarts the app at the splash activity.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import chat.login.ImManager;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.splashactivity;

class LogoutClickListener implements View.OnClickListener {
	final system_setup_boy_01182 activity;

	LogoutClickListener(system_setup_boy_01182 systemSetupBoyActivity) {
		activity = systemSetupBoyActivity;
	}

	public void onClick(View view) {
		activity.getSharedPreferences("acitivity", 0);
		SharedPreferences sp = activity.getSharedPreferences("activity", 0);
		sp.getString("userid", "0");
		// Each value uses its own editor and a synchronous commit, so the writes happen one at a
		// time on the UI thread.
		sp.edit().putString("userid", "0").commit();
		sp.edit().putString("openid", "").commit();
		sp.edit().putString("phone", "").commit();
		sp.edit().putString("gender", "").commit();
		LogDetect.log(LogDetect.DataType.specialType, "share: ", sp.getString("userid", ""));
		Util.userid = "0";
		// The manager is disconnected only if one exists, then cleared so later code sees no
		// connection.
		ImManager im = Util.imManager;
		if (im != null) {
			im.disconnect();
		}
		Util.imManager = null;
		Toast.makeText(activity, R.string.bt_quitsucess, Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(activity, splashactivity.class);
		// makeRestartActivityTask builds an intent that clears the current task, so Back cannot
		// return to the logged-in screens.
		intent = Intent.makeRestartActivityTask(intent.getComponent());
		activity.startActivity(intent);
		activity.popupWindow.dismiss();
	}
}
