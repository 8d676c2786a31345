/*
 * Receives background replies for the income detail page and updates it. Code 202 carries the
 * month's income list, and code 203 carries the total amount as a String. Code 203 only stores the
 * total, which is then shown the next time a 202 list arrives.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.adapter.IncomeAdapter;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.AccountData;

import java.util.ArrayList;

class IncomeDataHandler extends Handler {
    final income_detail_page_01192 activity;

    IncomeDataHandler(income_detail_page_01192 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int code = msg.what;
        if (code == 202) {
            LogDetect.b(LogDetect.DataType.specialType, "视频列表数据", "返回数据");
            // msg.obj must be a non-null ArrayList of AccountData; the cast is unchecked.
            activity.incomeList = (ArrayList<AccountData>) msg.obj;
            LogDetect.b(LogDetect.DataType.specialType, "视频列表数据-信息list", activity.incomeList);
            if (!activity.incomeList.isEmpty()){
                // The second setText replaces this one, so the total shown is activity.totalMoney
                // as stored by the latest 203 reply, not the first record's amount.
                activity.totalMoneyText.setText(activity.incomeList.get(0).getAllMoney());
                activity.incomeAdapter = new IncomeAdapter(activity.incomeList, activity.context, activity.handler);
                activity.listView.setAdapter(activity.incomeAdapter);
                activity.totalMoneyText.setText(activity.totalMoney);
            }else if(activity.incomeList.isEmpty()){
                // An empty month shows 0, hides the list and shows the tip text instead.
                activity.totalMoneyText.setText("0");
                activity.listView.setVisibility(View.GONE);
                activity.tipText.setVisibility(View.VISIBLE);
            }
        } else if (code == 203){
            LogDetect.b(LogDetect.DataType.specialType, "收入总额", "返回数据");
            activity.totalMoney = (String) msg.obj;
            LogDetect.b(LogDetect.DataType.specialType, "收入总额-信息money", activity.totalMoney);
            LogDetect.b(LogDetect.DataType.specialType, "allmoney", activity.totalMoneyText.getText().toString());
        }
    }
}
