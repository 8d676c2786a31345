/*
 * Main-thread handler that fills the recharge record list from message 120. A non-empty ArrayList
 * becomes a RechargeRecordAdapter, and an empty one hides the list and shows the empty layout.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import java.util.ArrayList;

import app.recharge.bills.RechargeRecordAdapter;

class RechargeRecordHandler extends Handler {
    final Recharge_record_01198 activity;

    RechargeRecordHandler(Recharge_record_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case ((120)):
                // A null obj skips every list change but still closes the loading dialog below.
                if (msg.obj != null) {
                    // This is an unchecked raw cast, and msg.obj must be an ArrayList or a
                    // ClassCastException is thrown.
                    activity.records = (ArrayList) msg.obj;
                    LogDetect.log(LogDetect.DataType.specialType, "充值详情---Handler", activity.records);
                    // With zero records the list is hidden, and emptyLayout is shown in its place.
                    if ((activity.records != null) && (!activity.records.isEmpty())) {
                        activity.recordAdapter = new RechargeRecordAdapter(activity, activity.recordList, activity, activity.records, activity.handler);
                        activity.recordList.setAdapter(activity.recordAdapter);
                        activity.fitListViewHeight(activity.recordList);
                    } else {
                        activity.recordList.setVisibility(View.GONE);
                        activity.emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for every message 120, whatever obj held, while other codes leave the
                // dialog open.
                Util.getInstance().CloseLoadingDialog();
                break;
        }
    }
}
