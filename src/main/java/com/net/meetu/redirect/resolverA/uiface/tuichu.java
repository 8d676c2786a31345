/*
 * Forced-logout screen for when the account signs in on another device. On creation it resets the
 * stored login fields, sets Util.userid to "0", and disconnects and drops Util.imManager. It then
 * shows a toast with the reason and restarts the app from splashactivity in a fresh task.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.splashactivity;

import java.text.SimpleDateFormat;

public class tuichu extends Activity {
    private TextView titleText;
    private TextView timeText;
    private TextView contentText;
    private SimpleDateFormat format;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //清除登录信息
        SharedPreferences sharedPreferences =getSharedPreferences("acitivity", Context.MODE_PRIVATE);
        SharedPreferences preferences =getSharedPreferences("activity", Context.MODE_PRIVATE);
        String userid=preferences.getString("userid","0");

        // Each edit is committed separately and synchronously, so the reset values are stored
        // before the restart below; userid goes back to "0", the same default the read above uses.
        preferences.edit().putString("userid","0").commit();
        preferences.edit().putString("openid","").commit();
        preferences.edit().putString("phone","").commit();
        preferences.edit().putString("gender", "").commit();
        LogDetect.log(LogDetect.DataType.specialType,"" + "share: ", preferences.getString("userid",""));

        Util.userid ="0";
        Util.imManager.disconnect();
        // Util.imManager is null from here on, so later code has to check it before use.
        Util.imManager = null;
        Toast.makeText(tuichu.this,"当前账号在别的设备登录",Toast.LENGTH_SHORT).show();



        Intent intent = new Intent(tuichu.this,splashactivity.class);
        ComponentName cn = intent.getComponent();
        // makeRestartActivityTask clears the current task and starts splashactivity as its new
        // root, so Back does not return to the logged-out account's screens.
        Intent mainIntent = Intent.makeRestartActivityTask(cn);
        tuichu.this.startActivity(mainIntent);

    }

}
