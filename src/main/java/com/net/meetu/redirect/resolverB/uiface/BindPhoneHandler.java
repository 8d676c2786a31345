/*
 * Turns server replies for the phone-binding screen into UI updates. Each message carries a JSON
 * string in msg.obj, which is parsed into the activity's shared fields before its "success" value
 * is shown in codeView. Message 204 only displays that value, while 205 also picks a success or
 * failure toast, broadcasts the number when the value is "1" and then closes the screen. A reply
 * that is not valid JSON, or that has no "success" key, raises JSONException, which is only
 * printed, so nothing is shown and the screen stays open.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles bangding_phone_01182 binding messages: 204 shows the returned
 * result after a failed add, 205 shows the save result (broadcasting the
 * payinfo update on success) and finishes the activity. The activity fields
 * pendingPhone, json, message, codeView and phone are read and written here.
 */
class BindPhoneHandler extends Handler {
    /**
     * The activity whose fields this handler reads and writes, fixed for the handler's whole life.
     */
    final bangding_phone_01182 activity;

    BindPhoneHandler(bangding_phone_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent;
        Bundle bundle;
        switch (msg.what) {
            case 204:
                // The raw reply is stored on the activity before parsing, so it stays there even
                // when parsing fails.
                activity.pendingPhone = (String) msg.obj;
                try {
                    activity.json = new JSONObject(activity.pendingPhone);
                    LogDetect.b(LogDetect.DataType.specialType, "-01076==：",
                            activity.json);
                    activity.message = activity.json.getString("success");
                    activity.codeView.setText(activity.message);
                    activity.codeView.setVisibility(View.VISIBLE);

                    LogDetect.b(LogDetect.DataType.basicType, "01182", "添加失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 205:
                activity.pendingPhone = (String) msg.obj;
                try {
                    activity.json = new JSONObject(activity.pendingPhone);
                    LogDetect.b(LogDetect.DataType.specialType, "-01076==：",
                            activity.json);
                    activity.message = activity.json.getString("success");
                    activity.codeView.setText(activity.message);
                    activity.codeView.setVisibility(View.VISIBLE);
                    String message1 = activity.json.getString("success");
                    LogDetect.b(LogDetect.DataType.basicType, "01182", "保存成功");
                    // Only the exact string "1" counts as success; any other value, for example
                    // "0", goes to the failure toast.
                    if (message1.equals("1")) {
                        Toast.makeText(activity, "保存成功", Toast.LENGTH_LONG)
                                .show();
                        LogDetect.b(LogDetect.DataType.basicType, "01182", "保存成功");
                        // Receivers of the "payinfo" action get type "0" and the number held in
                        // activity.phone, not a value taken from this reply.
                        intent = new Intent("payinfo");
                        bundle = new Bundle();
                        bundle.putString("type", "0");
                        bundle.putString("phonenum", activity.phone);
                        intent.putExtras(bundle);
                        activity.sendBroadcast(intent);

                    } else {
                        LogDetect.b(LogDetect.DataType.basicType, "01182", "保存失败");
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG)
                                .show();
                    }
                    // finish runs after either toast, so the screen closes on a parsed reply
                    // whether the save succeeded or not.
                    activity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }
}
