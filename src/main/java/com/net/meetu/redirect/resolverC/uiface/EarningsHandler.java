/*
 * Fills the wallet labels when message 205 arrives. It stores msg.obj as the owner's walletItems,
 * then shows the first entry's balance and its monthly income, payout and withdrawal figures. A
 * null or empty list shows zero in the three monthly labels, and other message codes are ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.UserProfile;

import java.util.ArrayList;

// 显示本月收入、支出和提现金额
class EarningsHandler extends Handler {
    final my_aidou_nvhao_01182 owner;

    EarningsHandler(my_aidou_nvhao_01182 trigger) {
        this.owner = trigger;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 205) {
            // Unchecked cast: a non-list obj throws ClassCastException here.
            owner.walletItems = (ArrayList<UserProfile>)msg.obj;
            if (owner.walletItems == null || owner.walletItems.size() == 0)
            {
                owner.incomeText.setText("本月收入0金币");
                owner.payText.setText("本月支出0金币");
                owner.cashText.setText("本月提现0金币");
            }
            else {
                LogDetect.b(LogDetect.DataType.specialType, "-- --params----", owner.walletItems.size() + "  " + owner.walletItems.get(0).getAidou());
                LogDetect.b(LogDetect.DataType.specialType, "-- --params----", owner.walletItems);
                // aidouText is set only in this branch; the empty case leaves its earlier text.
                owner.aidouText.setText(owner.walletItems.get(0).getAidou());

                owner.incomeText.setText("本月收入" + owner.walletItems.get(0).getMonthIncome() + "金币");
                owner.payText.setText("本月支出" + owner.walletItems.get(0).getMonthPayout() + "金币");
                // getMonthWithdraw() must hold an integer string. "3" shows 60, and a non-numeric value throws
                // NumberFormatException.
                owner.cashText.setText("本月提现" + Integer.parseInt(owner.walletItems.get(0).getMonthWithdraw()) * 20 + "金币");
            }
        }
    }
}
