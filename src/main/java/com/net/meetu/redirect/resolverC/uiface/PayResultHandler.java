/*
 * Handles payment replies for VipCenterFragment: message 300 carries the order response and
 * message 1000 the server's payment parameters, both as strings in msg.obj. An empty string in
 * either case shows a network-error toast on the fragment's context; other message codes are
 * ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;

import org.json.JSONException;
import org.json.JSONObject;

class PayResultHandler extends Handler {
    final VipCenterFragment vipFragment;

    PayResultHandler(VipCenterFragment vipCenterFragment) {
        super();
        this.vipFragment = vipCenterFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String result;
        switch (msg.what) {
            case 300:
                result = (String) msg.obj;
                if (!result.equals("")) {
                    try {
                        // getString throws if the reply is not JSON or has no orderInfo field; the
                        // exception is printed, and execution goes on to start PayOrderRunnable
                        // either way.
                        new JSONObject(result).getString("orderInfo");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    new Thread(new PayOrderRunnable(this)).start();
                    return;
                }
                Toast.makeText(this.vipFragment.context, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            case 1000:
                result = (String) msg.obj;
                Log.e("get server pay params:", result);
                if (!result.equals("")) {
                    try {
                        JSONObject json2 = new JSONObject(result);
                        // Only replies that have a retcode field go on to log retmsg; replies
                        // without it return quietly, and a retcode without retmsg throws into the
                        // catch below.
                        if (!json2.has("retcode")) {
                            return;
                        }
                        LogDetect.log(LogDetect.DataType.specialType, "onResp", "返回错误" + json2.getString("retmsg"));
                        Log.d("PAY_GET", "返回错误" + json2.getString("retmsg"));
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                Toast.makeText(this.vipFragment.context, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
