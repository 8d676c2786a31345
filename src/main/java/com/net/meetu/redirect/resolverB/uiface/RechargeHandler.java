/*
 * Handler for the recharge screen. It receives the balance list and the recharge-option list, and
 * also handles a tap on a recharge option. The two list replies, codes 100 and 110, can arrive in
 * either order and share selectedPosition as a counter; each one increments it, and the loading
 * dialog closes only after both have arrived. Code 2000 turns a chosen option into a
 * PaySelectActivity launch, with a pay type picked from its amount.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.uiface.PaySelectActivity;
import app.data.model.RecordBean;
import app.recharge.bills.RechargeAdapter;

import java.util.ArrayList;

class RechargeHandler extends Handler {
    RechargeHandler(Recharge_love_bean_01198 owner) {this.owner = owner;}

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            /**
             * 用户余额
             */
            case 100: {
                // This counter is shared with case 110. Starting from 0, the first reply raises it
                // to 1 and breaks early; the second raises it to 2, which passes the check below
                // and closes the dialog.
                owner.selectedPosition++;
                owner.pendingItems = (ArrayList<RecordBean>) msg.obj;
                LogDetect.b(LogDetect.DataType.specialType, "用户余额---Handler", owner.pendingItems);
                if (owner.pendingItems != null && owner.pendingItems.size() != 0) {
                    // Only the first record's attrW value is shown as the balance.
                    owner.balanceText.setText(owner.pendingItems.get(0).getAttrW());
                }else {
                    Log.v("DEBUG-0", "88888888888888888");
                    Toast toast = Toast.makeText(owner.getApplicationContext(), R.string.net_req_fail_v1, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                if (owner.selectedPosition < 2) {
                    break;
                }
                Util.getInstance().CloseLoadingDialog();
                break;
            }

            /**
             * 充值选项
             */
            case 110: {
                owner.selectedPosition++;
                owner.rechargeItems = (ArrayList<RecordBean>) msg.obj;
                LogDetect.b(LogDetect.DataType.specialType, "充值详情---Handler", owner.rechargeItems);
                if (owner.rechargeItems != null && owner.rechargeItems.size() != 0) {
                    owner.rechargeAdapter = new RechargeAdapter(owner, owner.listView, owner, owner.rechargeItems, owner.dataHandler);
                    owner.listView.setAdapter(owner.rechargeAdapter);
                    owner.fitListViewHeight(owner.listView);
                }else {
                    Log.v("DEBUG-0", "99999999999999999999999999");
                    Toast toast = Toast.makeText(owner.getApplicationContext(), R.string.net_req_fail_v1, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                if (owner.selectedPosition < 2) {
                    break;
                }
                Util.getInstance().CloseLoadingDialog();
                break;
            }

            /**
             * 支付
             */
            case 2000: {
                String price = (String) msg.obj;
                Integer num = msg.arg1;
                // parseInt throws NumberFormatException when msg.obj is not an integer string such
                // as "25", and nothing here catches it.
                Integer price1 = Integer.parseInt(price);
                // The pay type comes from arg1: 2500 gives 4, 6000 gives 5 and 10000 gives 6. Any
                // other amount keeps the default of 4, so it is treated the same as 2500.
                int payType = 4;
                if (num == 2500) {
                    payType = 4;
                } else if (num == 6000) {
                    payType = 5;
                } else if (num == 10000) {
                    payType = 6;
                }
                owner.intent = new Intent();
                owner.intent.setClass(owner, PaySelectActivity.class);
                owner.intent.putExtra("paytype", payType);
                owner.intent.putExtra("price", price1);
                owner.intent.putExtra("num", num);
                owner.startActivity(owner.intent);
                break;
            }
        }
    }
    private final Recharge_love_bean_01198 owner;
}
