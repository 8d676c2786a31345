/*
 * Handles the reply to VipStatusTask's "vipstatus" request. For what 206 with a non-empty list of
 * SettingsData, it sets Util.vip to "1" when the first entry's VIP flag is a positive number. It
 * then copies the year, tree and month prices into Util.
 */
package com.net.meetu.pro;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.SettingsData;

import java.util.ArrayList;

class VipStatusHandler extends Handler {
    final VipStatusTask task;

    VipStatusHandler(VipStatusTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 206:
                Log.v("CARD", "2222222");
                ArrayList list = (ArrayList)message.obj;
                if(list != null && !list.isEmpty()) {
                    // The flag is compared as text first, so one printing "null" never reaches
                    // parseInt. A flag of "3" sets vip to "1", while "0" leaves Util.vip as it
                    // was.
                    if(!((SettingsData)list.get(0)).getVipFlag().toString().equals("null") && Integer.parseInt(((SettingsData)list.get(0)).getVipFlag().toString()) > 0) {
                        Util.vip = "1";
                    }

                    Util.vipyearprice = ((SettingsData)list.get(0)).getYearPrice();
                    Util.viptreeprice = ((SettingsData)list.get(0)).getTreePrice();
                    Util.vipmothprice = ((SettingsData)list.get(0)).getMonthPrice();
                    // Reads pendingName through the task's activity reference, the only link back
                    // to splashactivity.
                    Log.v("CARD", "3333333:" + this.task.activity.pendingName);
                }
            default:
        }
    }
}
