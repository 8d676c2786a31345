/*
 * Applies results sent to system_setup_boy_01182's handler on the UI thread. Message 201 carries a
 * ProfileBean list whose first entry fills the WeChat name and phone rows, sets the voice switch
 * in Util, in shared preferences and on four indicator views, and stores values back on the
 * activity. Message 202 carries a JSON save reply. Message 20000 carries a map from a WeChat login
 * and posts a bind request over OkHttp, whose reply WxBindCallback handles off the UI thread.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.data.model.ProfileBean;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles system_setup_boy_01182 messages: renders the account rows, the
 * voice switch and the cache-size label (201), shows the save result (202),
 * and sends the WeChat bind request (20000).
 */
class SystemSetupHandler extends Handler {
    final system_setup_boy_01182 activity;

    SystemSetupHandler(system_setup_boy_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 201:
                // Only the first element is read; an empty list throws IndexOutOfBoundsException
                // at the next line.
                activity.items = (ArrayList<ProfileBean>) msg.obj;

                // An empty attrL leaves the name text as it was.
                if (!"".equals(activity.items.get(0).getAttrL())) {
                    activity.wechatNameText.setText(activity.items.get(0).getAttrL()
                            .toString());
                    LogDetect.b(
                            LogDetect.DataType.specialType,"MyTeamActive" + "----01182-----", "weixinname1");
                    LogDetect.b(
                            LogDetect.DataType.specialType,"MyTeamActive" + "----01182-----", activity.items.get(0)
                                    .getAttrL().toString());
                }
                // An empty attrJ shows the unbound label in place of a number.
                if (!"".equals(activity.items.get(0).getAttrJ())) {
                    activity.phoneText.setText(activity.items.get(0).getAttrJ()
                            .toString());
                } else {
                    activity.phoneText.setText("未绑定");
                }
                // attrI "0" turns voice on (isnovoice false) and shows the two "Oner" views, and
                // "1" does the reverse; any other value leaves Util, preferences and views
                // unchanged, though voiceState below still takes it.
                if ("0".equals(activity.items.get(0).getAttrI())) {
                    Util.isnovoice = false;
                    // commit writes the preference synchronously on this thread before the views
                    // change.
                    activity.preferences.edit().putBoolean("isnovoice", false)
                            .commit();
                    activity.whiteOnerText.setVisibility(View.VISIBLE);
                    activity.yellowOnerText.setVisibility(View.VISIBLE);
                    activity.yellowDownerText.setVisibility(View.GONE);
                    activity.whiteDownerText.setVisibility(View.GONE);
                } else if ("1".equals(activity.items.get(0).getAttrI())) {
                    Util.isnovoice = true;
                    activity.preferences.edit().putBoolean("isnovoice", true)
                            .commit();
                    activity.yellowDownerText.setVisibility(View.VISIBLE);
                    activity.whiteDownerText.setVisibility(View.VISIBLE);
                    activity.whiteOnerText.setVisibility(View.GONE);
                    activity.yellowOnerText.setVisibility(View.GONE);
                }
                activity.voiceState = activity.items.get(0).getAttrI();
                activity.blankValue = activity.items.get(0).getAttrK();

                try {
                    // getCacheSize may throw; the catch leaves only the label as it was, since all
                    // other fields are already set.
                    activity.clearCacheText.setText(system_setup_boy_01182
                            .getCacheSize(activity.getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 202:
                String resultJson = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(resultJson);
                    LogDetect.b(LogDetect.DataType.specialType, "-01076==：", json);
                    String success = json.getString("success");
                    LogDetect.b(LogDetect.DataType.basicType, "01182", "保存成功");
                    // Only the exact string "1" counts as success; any other value shows the
                    // failure toast.
                    if (success.equals("1")) {
                        Toast.makeText(activity, "保存成功", Toast.LENGTH_LONG)
                                .show();
                        LogDetect.b(LogDetect.DataType.basicType, "01182", "保存成功");

                    } else {
                        LogDetect.b(LogDetect.DataType.basicType, "01182", "保存失败");
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG)
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 20000:
                //获取到微信的信息
                Map<String, String> maps = (Map<String, String>) msg.obj;
                LogDetect.b("微信登录返回的值maps ", maps);
                Log.v("TT", maps.toString());
                //获取微信的openid和昵称
                String openidWx = maps.get("openid");
                String nicknameWx = maps.get("nickname");


                // A new client is built for every bind message.
                OkHttpClient okHttpClient = new OkHttpClient();
                FormBody.Builder formBuilder = new FormBody.Builder();
                // The form body is empty; every parameter travels in the query string, UTF-8
                // URL-encoded, so for example a space in the nickname becomes "+".
                FormBody formBody = formBuilder.build();
                Request request = new Request.Builder()
                        .url(Util.url
                                + "/uiface/member01165?mode0=A-user-add&mode1=bind_wx&userid="
                                + Util.userid + "&openid=" + encode(openidWx)
                                + "&nickname=" + encode(nicknameWx))
                        .post(formBody)
                        .build();
                Call call = okHttpClient.newCall(request);
                // enqueue returns at once; WxBindCallback later runs on an OkHttp worker thread
                // with this handler and the nickname.
                call.enqueue(new WxBindCallback(this, nicknameWx));


                break;
            default:
                break;
        }
    }

    /** URL-encodes a query value; null is passed through unchanged. */
    private static String encode(String value) {
        // Null is returned as is rather than encoded.
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this fallback to the raw value
            // does not run in practice.
            return value;
        }
    }
}
