/*
 * Handles the 206 reply of a settings request for My_visitor_01196A. It copies the VIP prices from
 * the first SettingsData into Util and decides whether the user counts as VIP. Only then are the
 * visitor count, list and adapter reset and a findall_targets request started on a new thread,
 * with its reply going to visitorsHandler. In every other case, including a null or empty list,
 * the loading dialog is closed instead.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.os.Handler;
import android.os.Message;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.net.meetu.redirect.resolverC.getset.SettingsData;

import java.util.ArrayList;

class VipPriceHandler extends Handler {
    final My_visitor_01196A activity;

    VipPriceHandler(My_visitor_01196A activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 206) {
            ArrayList<SettingsData> datas = (ArrayList) msg.obj;
            if (datas != null && !datas.isEmpty()) {
                // VIP is set when the server flag is "1" or when vip days parse to a positive
                // number. Otherwise Util.vip keeps its earlier value, so a "1" from before still
                // counts.
                if ("1".equals(datas.get(0).getIsVip())) {
                    Util.vip = "1";
                }
                Util.vipyearprice = ((SettingsData) datas.get(0)).getVipYearPrice();
                Util.viptreeprice = ((SettingsData) datas.get(0)).getVipTreePrice();
                Util.vipmothprice = ((SettingsData) datas.get(0)).getVipMonthPrice();
                // For example, vip days of "30" set VIP, "0" does not, and the text "null" skips
                // parsing; a non-numeric value throws NumberFormatException.
                if (!((SettingsData) datas.get(0)).getVipDays().toString().equals("null") && Integer.parseInt(((SettingsData) datas.get(0)).getVipDays().toString()) > 0) {
                    Util.vip = "1";
                }
                if (!"1".equals(Util.vip)) {
                    Util.getInstance().CloseLoadingDialog();
                    return;
                }
                // The grid is emptied before the request, so it shows no visitors until the
                // request's reply arrives.
                this.activity.visitorNum.setText("0 ");
                this.activity.visitors.clear();
                this.activity.adapter.notifyDataSetChanged();
                // The request runs on its own thread rather than the handler's thread; the loading
                // dialog is not closed on this path.
                new Thread(new UsersRequest("findall_targets", new String[]{Util.userid, "0"}, this.activity.visitorsHandler).runnable).start();
                return;
            }
            Util.getInstance().CloseLoadingDialog();
        }
    }
}
