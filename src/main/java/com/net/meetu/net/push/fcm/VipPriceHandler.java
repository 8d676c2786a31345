/*
 * Applies the result of the vipstatus request started by PushNotifier.requestVipStatus. For
 * message code 206 it reads the first SettingsData and copies the VIP flag and the year, three and
 * month prices into Util statics.
 */
package com.net.meetu.net.push.fcm;

import android.os.Handler;
import android.os.Message;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.SettingsData;

import java.util.ArrayList;

final class VipPriceHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {


        // Other message codes are ignored, and so is a null or empty list.
        if (msg.what == 206) {
            ArrayList<SettingsData> settingsDataArrayList = null;
            settingsDataArrayList = (ArrayList<SettingsData>) msg.obj;
            if (settingsDataArrayList != null && !settingsDataArrayList.isEmpty()) {

                // The flag is only ever set to "1" here; a non-VIP result leaves the current
                // Util.vip unchanged.
                if ("1".equals(settingsDataArrayList.get(0).getVip())) {
                    Util.vip = "1";
                }

                Util.vipyearprice = settingsDataArrayList.get(0).getVipYearPrice();
                Util.viptreeprice = settingsDataArrayList.get(0).getVipThreePrice();
                Util.vipmothprice = settingsDataArrayList.get(0).getVipMonthPrice();
                // A count whose text is "null" is skipped. Otherwise any positive number also
                // marks VIP: "3" sets vip to "1", while "0" leaves it as it was. Non-numeric text
                // throws NumberFormatException.
                if (!settingsDataArrayList.get(0).getVipCount().toString()
                        .equals("null")) {
                    if (Integer.parseInt(settingsDataArrayList.get(0)
                            .getVipCount().toString()) > 0) {
                        Util.vip = "1";
                    }
                }
            }
        }
    }
}
