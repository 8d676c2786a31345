/*
 * Applies results posted from background requests to an Aipeng_lianxikefu_01215 activity, with
 * msg.what choosing the action. Code 205 shows the weixin and phone values of the first
 * DetailData. Code 206 parses a submission reply, then either shows a popup and sets state to "1"
 * or shows a failure toast. Code 207 stores the first record's id in infoValue.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.DetailData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// 消息处理器 - 处理各种网络请求结果
class ConsultMessageHandler extends Handler {
    final Aipeng_lianxikefu_01215 activity;
    
    ConsultMessageHandler(Aipeng_lianxikefu_01215 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
        case 205:
            ArrayList<DetailData> contactData = (ArrayList) msg.obj;
            // A null or empty list leaves the views as they were. Only element 0 is read, and any
            // later entries are ignored.
            if (contactData == null || contactData.size() == 0) {
                break;
            }
            activity.weixinText.setText(contactData.get(0).getWeixin().toString());
            // The phone number is stored in phoneNumber as well as shown.
            activity.phoneNumber = contactData.get(0).getPhone().toString();
            activity.phoneText.setText(activity.phoneNumber);
            break;

        case 206:
            activity.resultText = (String) msg.obj;
            try {
                activity.userJson = new JSONObject(activity.resultText);

                LogDetect.b(LogDetect.DataType.specialType, "-01076==：", activity.userJson);
                // A reply without "success" throws JSONException here, so neither the popup nor
                // the toast appears, only a stack trace.
                activity.successFlag = activity.userJson.getString("success");

                LogDetect.b(LogDetect.DataType.basicType, "01215", "提交成功");
                // Any value other than "1" is treated as failure.
                if ("1".equals(activity.successFlag)) {
                    activity.showPopupspWindow_2(activity.backLayout);
                    activity.state = "1";
                } else {
                    LogDetect.b(LogDetect.DataType.basicType, "01215", "提交失败");
                    Toast.makeText(activity, "提交失败", Toast.LENGTH_LONG).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;

        case 207:
            ArrayList<DetailData> infoData = (ArrayList) msg.obj;
            if (infoData == null || infoData.size() == 0) {
                break;
            }
            activity.infoValue = infoData.get(0).getId().toString();
            break;
        }
    }
}
