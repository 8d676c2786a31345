package com.net.meetu.net.push.fcm;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.G;

import app.recharge.bills.ActionTask;

import com.google.android.gms.tasks.k;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

class FcmTokenListener implements com.google.android.gms.tasks.e_2<com.google.firebase.iid.a_2> {
    final FcmTokenRunnable owner;

    FcmTokenListener(FcmTokenRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void a(@G k<com.google.firebase.iid.a_2> task) {
        String instantTokenStr;

        // On failure the token becomes an empty string and is still submitted.
        if (!task.e()) {
            LogDetect.log(LogDetect.DataType.specialType, "FCMUnits", "getInstanceId failed" + task.a());
            instantTokenStr = "";
        } else {
            com.google.firebase.iid.a_2 deviceToken = task.b();
            instantTokenStr = deviceToken.a();
        }
        Log.v("FCMUnits", instantTokenStr);
        // Order matters: user id, empty slot, token, channel code.
        String[] token = new String[]{Util.userid, "", instantTokenStr, Util.channelcode};
        // new Handler() binds to the Looper of the thread running this callback, so that thread
        // needs one.
        ActionTask p = new ActionTask("fcm_submit", token, new Handler());
        new Thread(p.actionRunnable.get()).start();
    }
}
