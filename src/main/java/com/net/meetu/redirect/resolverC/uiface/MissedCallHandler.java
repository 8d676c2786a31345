/*
 * Updates the Missed_call_01198 screen from background results. Message 100 carries the
 * missed-call list and either shows the empty view or binds a MissedCallAdapter and resizes the
 * list. Message 120 carries the server reply to clearing the missed-call notice and only logs
 * success or failure.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.interface4.MissedCallAdapter;

import java.util.ArrayList;

class MissedCallHandler extends Handler {
    final Missed_call_01198 owner;

    MissedCallHandler(Missed_call_01198 missed_call_01198) {
        this.owner = missed_call_01198;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:  //未接来电页面
                this.owner.list = (ArrayList) msg.obj;
                // Null and empty are handled alike: the list is hidden and show is made visible.
                if (this.owner.list == null || this.owner.list.size() == 0) {
                    this.owner.listView.setVisibility(View.GONE);
                    this.owner.show.setVisibility(View.VISIBLE);
                    return;
                }
                // show is hidden again here, so a list that was empty before and now has rows
                // replaces the empty view.
                this.owner.show.setVisibility(View.GONE);
                this.owner.mca = new MissedCallAdapter(this.owner, this.owner.listView,this.owner, this.owner.list, this.owner.handler);
                this.owner.listView.setAdapter(this.owner.mca);
                // fitListHeight runs after setAdapter so that it measures the new rows.
                Missed_call_01198.fitListHeight(this.owner.listView);
                return;
            case 120:
                String result = (String) msg.obj;
                // Any reply that contains the character 1 anywhere counts as success, e.g.
                // {"code":1} or 10.
                if (result.contains("1")) {
                    LogDetect.log(LogDetect.DataType.specialType, "未接人: ", "清除未接电话提示成功");
                    return;
                } else {
                    LogDetect.log(LogDetect.DataType.specialType, "未接人: ", "清除未接电话提示失败");
                    return;
                }
            default:
                return;
        }
    }
}
