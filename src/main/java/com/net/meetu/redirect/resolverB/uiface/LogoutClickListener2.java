/*
 * Logs the user out from the system_setup_girl_01182 screen. It clears the saved identity values
 * in the "activity" shared preferences, resets Util.userid, logs out and drops the shared IM
 * manager, then restarts the app at splashactivity in a fresh task and closes the popup.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.splashactivity;

class LogoutClickListener2 implements View.OnClickListener {
    final system_setup_girl_01182 activity;

    LogoutClickListener2(system_setup_girl_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences prefs = activity.getSharedPreferences("acitivity",0);

        prefs =  activity.getSharedPreferences("activity",0);
        String userid = prefs.getString("userid","0");
        // Each edit is committed on its own and synchronously, so the values are written before
        // the restart below.
        prefs.edit().putString("userid", "0").commit();
        prefs.edit().putString("openid", "").commit();
        prefs.edit().putString("phone", "").commit();
        prefs.edit().putString("gender", "").commit();
        LogDetect.log(LogDetect.DataType.specialType,"share: " ,prefs.getString("userid",""));
        Util.userid = "0";

        // The null check covers a manager that was never created; setting it to null afterwards
        // makes any later logout skip this call.
        if (Util.imManager!=null) {
            Util.imManager.logout();
        }
        Util.imManager = null;

        Toast.makeText(activity, "退出成功", Toast.LENGTH_SHORT).show();


        Intent intent =  new Intent(activity, splashactivity.class);
        // makeRestartActivityTask clears the existing task and starts splashactivity as its root,
        // so Back cannot return to the logged-in screens.
        intent =  Intent.makeRestartActivityTask(intent.getComponent());
        activity.startActivity(intent);

        activity.popupWindow.dismiss();
    }
}
