/*
 * Receives broadcasts and ignores them, because onReceive acts on no intent.
 */
package com.net.meetu.classroot.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
