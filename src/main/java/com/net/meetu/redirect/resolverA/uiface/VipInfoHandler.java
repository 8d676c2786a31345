/*
 * Main-thread handler for My_likeme_01196A that reads membership settings from message 206. If the
 * user then counts as VIP, it clears the like list and requests it again.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.os.Handler;
import android.os.Message;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.net.meetu.redirect.resolverC.getset.SettingsData;

import java.util.ArrayList;

class VipInfoHandler extends Handler {
    final My_likeme_01196A activity;
    VipInfoHandler(My_likeme_01196A activity){
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 206) {//vip信息接收
            ArrayList<SettingsData> settings = (ArrayList<SettingsData>) msg.obj;
            // A null or empty settings list only closes the loading dialog.
            if (settings == null || settings.isEmpty()) {
                Util.getInstance().CloseLoadingDialog();
                return;
            }
            // Util.vip becomes "1" when the vip flag is "1" or the day count is above 0; nothing
            // here resets it, so an earlier "1" stays.
            if ("1".equals(settings.get(0).getVip())) {
                Util.vip = "1";
            }
            Util.vipyearprice = settings.get(0).getVipYearPrice();
            Util.viptreeprice = settings.get(0).getVipTreePrice();
            Util.vipmothprice = settings.get(0).getVipMonthPrice();
            // The day count is skipped when its text is "null"; "30" makes the user VIP and "0"
            // does not.
            if (!settings.get(0).getVipDays().toString().equals("null")) {
                if (Integer.parseInt(settings.get(0).getVipDays().toString()) > 0) {
                    Util.vip = "1";
                }
            }
            if (!"1".equals(Util.vip)) {
                Util.getInstance().CloseLoadingDialog();
                return;
            }
            // The count and list are cleared before the reload, whose results go to likeMeHandler.
            activity.likeNumText.setText("0 ");
            activity.users.clear();
            activity.adapter.notifyDataSetChanged();
            UsersRequest requestFind = new UsersRequest("findall_targets", new String[]{
                    Util.userid, "0"
            }, activity.likeMeHandler);
            new Thread(requestFind.runnable).start();
        }
    }
}
