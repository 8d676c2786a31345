/*
 * Completion callback for the Firebase instance-ID request. It turns the result into a token
 * string and submits it on a new thread as an "fcm_submit" ActionTask, along with the user id and
 * channel code.
 */
package com.net.meetu.net.push.fcm;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import app.recharge.bills.ActionTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

class FcmTokenListener implements OnCompleteListener<InstanceIdResult> {
    final FcmTokenRunnable owner;

    FcmTokenListener(FcmTokenRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(@NonNull Task<InstanceIdResult> task) {
        String instantTokenStr;

        if (!task.isSuccessful()) {
            LogDetect.log(LogDetect.DataType.specialType, "FCMUnits", "getInstanceId failed" + task.getException());
            // On failure the submit still runs, with an empty token.
            instantTokenStr = "";
        } else {
            InstanceIdResult deviceToken = task.getResult();
            instantTokenStr = deviceToken.getToken();
        }
        Log.v("FCMUnits", instantTokenStr);
        // Positional arguments for ActionTask: userid, an empty slot, the token, then the channel
        // code.
        String[] token = new String[]{Util.userid, "", instantTokenStr, Util.channelcode};
        // new Handler() binds to the calling thread's Looper. Task listeners added without an
        // executor run on the main thread, which has one.
        ActionTask p = new ActionTask("fcm_submit", token, new Handler());
        new Thread(p.actionRunnable.get()).start();
    }
}
