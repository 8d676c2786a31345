/*
 * Runnable that opens Aipeng_fragement_01198 with "select" set and isNew false, logs the login and
 * finishes splashactivity. It stores the new intent in the activity's shared intent field before
 * starting it, replacing any intent held there.
 */
package com.net.meetu.pro;

import android.content.Intent;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.uiface.Aipeng_fragement_01198;

class OpenHomeTask implements Runnable {
    final splashactivity activity;

    OpenHomeTask(splashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.intent = new Intent();
        this.activity.intent.setClass(this.activity, Aipeng_fragement_01198.class);
        this.activity.intent.putExtra("select", "求撩");
        this.activity.intent.putExtra("isNew", false);
        this.activity.startActivity(this.activity.intent);
        LogDetect.log(LogDetect.DataType.specialType, "login登錄-------:", "login");
        this.activity.finish();
    }
}
