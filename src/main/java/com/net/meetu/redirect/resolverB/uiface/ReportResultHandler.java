/*
 * Reads a JSON report result from message 0: a success value of "1" opens the activity's popup at
 * submitView, and anything else shows the netservice_fail toast.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverC.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ReportResultHandler extends Handler {

    final Report_01201B report;

    ReportResultHandler(Report_01201B report) {
        this.report = report;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            String res_s = (String) msg.obj;
            // 获得状态
            try {
                JSONObject jsonResult = new JSONObject(res_s);
                Object success_s = jsonResult.get("success");
                // Only a string "1" matches, so a numeric 1 parses as an Integer and takes the
                // toast branch.
                if ("1".equals(success_s)) {
                    report.showPopupspWindow(report.submitView);
                } else {
                    ToastUtil.show(report.getApplicationContext(), report.getString(R.string.netservice_fail));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
