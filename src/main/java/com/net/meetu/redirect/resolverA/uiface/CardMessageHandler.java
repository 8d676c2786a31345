/*
 * Handles the reply carrying a list of SettingsData. For message code 206 it reads only the first
 * entry and copies its VIP state and three VIP prices into static fields of Util; other codes are
 * ignored.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.SettingsData;

import java.util.ArrayList;

class CardMessageHandler extends Handler {
    final VipStatusRunnable owner;

    CardMessageHandler(VipStatusRunnable vipStatusRunnable) {
        this.owner = vipStatusRunnable;
    }


    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 206) {
            Log.v("CARD", "2222222");
            ArrayList<SettingsData> cardsList = (ArrayList<SettingsData>) msg.obj;
            if (cardsList != null && !cardsList.isEmpty()) {
                // The text "null" is checked before parsing, so a null value from the server
                // leaves Util.vip unchanged. A number above 0 sets Util.vip to "1", and 0 or below
                // also leaves it unchanged. Any other non-numeric text makes parseInt throw
                // NumberFormatException.
                if (!cardsList.get(0).getVip().toString().equals("null") && Integer.parseInt(cardsList.get(0).getVip().toString()) > 0) {
                    Util.vip = "1";
                }
                Util.vipyearprice = cardsList.get(0).getVipYearPrice();
                Util.viptreeprice = cardsList.get(0).getVipTreePrice();
                Util.vipmothprice = cardsList.get(0).getVipMonthPrice();
                Log.v("CARD", "3333333:" + owner.activity.cardStatus);
            }
        }
    }
}
