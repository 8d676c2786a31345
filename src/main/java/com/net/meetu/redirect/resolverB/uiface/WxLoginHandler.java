/*
 * Handler for system_setup_girl_01182 that dispatches on msg.what: a login result map starts a
 * server bind request, a ProfileBean list fills the settings views and the voice preference, and a
 * JSON string reports whether saving succeeded. Codes other than these three are ignored. It runs
 * on the looper of the thread that created it, so the view updates here need that to be the main
 * looper.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.data.model.ProfileBean;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

class WxLoginHandler extends Handler {

    final system_setup_girl_01182 activity;

    WxLoginHandler(system_setup_girl_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            // WeChat login result: bind the WeChat account to the user
            case 20000:
                // msg.obj is cast without a check, so a sender of code 20000 must post a
                // Map<String, String> with "openid" and "nickname" entries.
                Map<String, String> maps = (Map<String, String>) msg.obj;
                LogDetect.b("微信登录返回的值maps ", maps);
                Log.v("TT", maps.toString());
                String openid = maps.get("openid");
                String nickname = maps.get("nickname");
                OkHttpClient client = new OkHttpClient();

                // The POST body is an empty form; every parameter, including Util.userid and
                // openid, travels in the query string.
                FormBody.Builder formM = new FormBody.Builder();

                FormBody form = formM.build();

                // nickname goes through Uri.encode so spaces and non-ASCII characters survive in
                // the query string; WxBindResponseCallback keeps it as well for the result step.
                client.newCall(new Request.Builder().url(Util.url + "/uiface/member01165?mode0=A-user-add&mode1=bind_wx&userid=" + Util.userid + "&openid=" + openid + "&nickname=" + Uri.encode(nickname)).post(form).build()).enqueue(new WxBindResponseCallback(this, nickname));

                break;

            // Settings loaded: fill the views
            case 201:
                // The whole list is kept in activity.msgList, but only its first ProfileBean is
                // read below.
                activity.msgList = ((ArrayList<ProfileBean>) msg.obj);
                // An empty AttrL leaves weixinNameView unchanged rather than clearing it.
                if (!"".equals(activity.msgList.get(0).getAttrL())) {
                    activity.weixinNameView.setText(activity.msgList.get(0).getAttrL().toString());
                    LogDetect.b(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "weixinname1");
                    LogDetect.b(LogDetect.DataType.specialType, "MyTeamActive----01182-----", activity.msgList.get(0).getAttrL().toString());
                }

                // AttrK drives the toggle logged as getIs_public_contact: "0" shows the two off
                // texts and hides the on texts, "1" does the reverse, and any other value changes
                // nothing.
                if ("0".equals(activity.msgList.get(0).getAttrK())) {
                    LogDetect.b(LogDetect.DataType.specialType, "getIs_public_contact", "0");
                    LogDetect.b(LogDetect.DataType.specialType, "getIs_public_contact", activity.msgList.get(0).getAttrK().toString());
                    activity.yellowOffText.setVisibility(View.VISIBLE);
                    activity.whiteOffText.setVisibility(View.VISIBLE);
                    activity.yellowOnText.setVisibility(View.GONE);
                    activity.whiteOnText.setVisibility(View.GONE);
                } else if ("1".equals(activity.msgList.get(0).getAttrK())) {
                    LogDetect.b(LogDetect.DataType.specialType, "getIs_public_contact", "1");
                    LogDetect.b(LogDetect.DataType.specialType, "getIs_public_contact", activity.msgList.get(0).getAttrK().toString());
                    activity.yellowOnText.setVisibility(View.VISIBLE);
                    activity.whiteOnText.setVisibility(View.VISIBLE);
                    activity.yellowOffText.setVisibility(View.GONE);
                    activity.whiteOffText.setVisibility(View.GONE);
                }
                // An empty AttrJ shows the placeholder "未绑定" in phoneView; AttrM and AttrO below
                // fall back to "未填写" in the same way.
                if (!"".equals(activity.msgList.get(0).getAttrJ())) {
                    activity.phoneView.setText(activity.msgList.get(0).getAttrJ().toString());
                } else {
                    activity.phoneView.setText("未绑定");
                }

                if (!"".equals(activity.msgList.get(0).getAttrM())) {
                    activity.wechatView.setText(activity.msgList.get(0).getAttrM().toString());
                } else {
                    activity.wechatView.setText("未填写");
                }
                if (!"".equals(activity.msgList.get(0).getAttrO())) {
                    activity.qqView.setText(activity.msgList.get(0).getAttrO().toString());
                } else {
                    activity.qqView.setText("未填写");
                }

                // AttrI drives the voice toggle: "0" clears Util.isnovoice and "1" sets it, and
                // either way the value is saved in prefs under "isnovoice" with commit(), which
                // writes synchronously on this thread.
                if ("0".equals(activity.msgList.get(0).getAttrI())) {
                    Util.isnovoice = false;
                    activity.prefs.edit().putBoolean("isnovoice", Util.isnovoice).commit();
                    activity.voiceYellowOnText.setVisibility(View.VISIBLE);
                    activity.voiceWhiteOnText.setVisibility(View.VISIBLE);
                    activity.voiceYellowOffText.setVisibility(View.GONE);
                    activity.voiceWhiteOffText.setVisibility(View.GONE);
                } else if ("1".equals(activity.msgList.get(0).getAttrI())) {
                    Util.isnovoice = true;
                    activity.prefs.edit().putBoolean("isnovoice", Util.isnovoice).commit();
                    activity.voiceYellowOffText.setVisibility(View.VISIBLE);
                    activity.voiceWhiteOffText.setVisibility(View.VISIBLE);
                    activity.voiceYellowOnText.setVisibility(View.GONE);
                    activity.voiceWhiteOnText.setVisibility(View.GONE);
                }
                // voiceStatus and publicStatus keep the raw AttrI and AttrK strings even when no
                // branch above matched; for example, a value of "2" is stored but changes no
                // toggle.
                activity.voiceStatus = activity.msgList.get(0).getAttrI();
                activity.publicStatus = activity.msgList.get(0).getAttrK();

                // Any exception from computing the cache size is caught and printed, and clearView
                // keeps its previous text.
                try {
                    activity.clearView.setText(system_setup_girl_01182.getCacheSize(activity.getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Result of saving the settings
            case 202:
                // msg.obj must be the server's reply string; for example, {"success":"1"} shows
                // "保存成功", and any other success value shows "保存失败".
                String s = (String) msg.obj;
                JSONObject array = null;

                try {
                    array = new JSONObject(s);
                    LogDetect.b(LogDetect.DataType.specialType, "-01076==：", array);
                    String success_a = array.getString("success");
                    LogDetect.b(LogDetect.DataType.basicType, "01182", "保存成功");
                    if (success_a.equals("1")) {
                        Toast.makeText(activity, "保存成功", Toast.LENGTH_LONG).show();
                        LogDetect.b(LogDetect.DataType.basicType, "01182", "保存成功");
                    } else {
                        LogDetect.b(LogDetect.DataType.basicType, "01182", "保存失败");
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }
}
