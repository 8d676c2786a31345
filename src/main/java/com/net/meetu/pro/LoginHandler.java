/*
 * Main-thread Handler that routes the results of splashactivity's login, registration and
 * third-party sign-in calls by message.what, with the payload in message.obj. Cases 160 and 206
 * take a list of UserInfo, 2001 a JSON string and 170 a reply string. Each of these copies the
 * profile into static Util fields, into the activity's prefs, or into both. Cases 20000 and 20001
 * take sign-in maps and call the activity's loginWithWeixin or loginWithQq, and case 220 picks a
 * random recent user for loginWithWeixin. Most success paths start Aipeng_fragement_01198 with
 * "select" set and then finish the activity.
 */
package com.net.meetu.pro;

import android.view.Gravity;
import android.view.View;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import chat.login.ImManager;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.interface4.LogDetect.DataType;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.UserInfo;
import com.net.meetu.redirect.resolverA.uiface.Aipeng_fragement_01198;
import com.net.meetu.redirect.resolverA.uiface.Perfect_data_01198;
import com.net.meetu.redirect.resolverA.uiface.Phone_register_login_01198;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoginHandler extends Handler {
    LoginHandler(splashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        String response;
        switch(what) {
            case 160:
                // Cleared before any branch, so the indicator is hidden on every outcome of this
                // case.
                this.activity.loadingIndicator.setVisibility(View.GONE);
                // The cast is unchecked, so an obj that is not an ArrayList throws
                // ClassCastException here.
                this.activity.users = (ArrayList)message.obj;
                if(this.activity.users != null && this.activity.users.size() != 0) {
                    // An empty pendingCode opens Perfect_data_01198 and returns, as a null or
                    // empty list opens phone registration.
                    if("".equals(this.activity.pendingCode)) {
                        this.activity.intent = new Intent();
                        this.activity.intent.setClass(this.activity, Perfect_data_01198.class);
                        this.activity.intent.putExtra("user_phone", Util.phone);
                        this.activity.startActivity(this.activity.intent);
                        return;
                    }

                    // Only the first user is used, and each pref goes through its own edit and
                    // synchronous commit. Gender is not written to prefs here, though it is copied
                    // into Util below.
                    this.activity.prefs.edit().putString("userid", ((UserInfo)this.activity.users.get(0)).getUserId()).commit();
                    this.activity.prefs.edit().putString("nickname", ((UserInfo)this.activity.users.get(0)).getNickname()).commit();
                    this.activity.prefs.edit().putString("headpic", ((UserInfo)this.activity.users.get(0)).getPhoto()).commit();
                    this.activity.prefs.edit().putString("vip", ((UserInfo)this.activity.users.get(0)).getVip()).commit();
                    this.activity.prefs.edit().putString("iszhubo", ((UserInfo)this.activity.users.get(0)).getIsZhubo()).commit();
                    Util.userid = ((UserInfo)this.activity.users.get(0)).getUserId();
                    Util.gender = ((UserInfo)this.activity.users.get(0)).getGender();
                    Util.nickname = ((UserInfo)this.activity.users.get(0)).getNickname();
                    Util.headpic = ((UserInfo)this.activity.users.get(0)).getPhoto();
                    Util.vip = ((UserInfo)this.activity.users.get(0)).getVip();
                    Util.iszhubo = ((UserInfo)this.activity.users.get(0)).getIsZhubo();
                    // The intent is built here but started after the if/else, so only this branch
                    // reaches the shared start, log and finish.
                    this.activity.intent = new Intent();
                    this.activity.intent.setClass(this.activity, Aipeng_fragement_01198.class);
                    this.activity.intent.putExtra("select", "求撩");
                } else {
                    this.activity.intent = new Intent();
                    this.activity.intent.setClass(this.activity, Phone_register_login_01198.class);
                    this.activity.startActivity(this.activity.intent);
                    return;
                }

                // Only a non-empty list with a non-empty pendingCode arrives here. Finishing after
                // the start closes splashactivity once the home screen is launched.
                this.activity.startActivity(this.activity.intent);
                DataType startType = DataType.specialType;
                StringBuilder startText = new StringBuilder();
                startText.append("");
                startText.append("login");
                LogDetect.log(startType, "login登錄-------:", startText.toString());
                this.activity.finish();
                break;
            case 170:
                // The test below is a plain substring check. "0" or "" shows the network-check
                // toast, while "1", "10" or {"code":1} all pass.
                response = (String)message.obj;
                LogDetect.log(DataType.specialType, "是否注册成功---Handler", response);
                // Any reply without a "1" in it counts as failure.
                if(!response.contains("1")) {
                // Uses the application context and centers the toast on screen.
                Toast failToast = Toast.makeText(this.activity.getApplicationContext(), R.string.net_check_info, Toast.LENGTH_SHORT);
                failToast.setGravity(Gravity.CENTER, 0, 0);
                failToast.show();
                return;
            } else {
                // An empty pendingExtra turns the flow to searchSavedPhone instead of IM login and
                // navigation.
                if("".equals(this.activity.pendingExtra)) {
                    this.activity.searchSavedPhone();
                    return;
                }

                this.activity.loadingIndicator.setVisibility(View.GONE);
                // Built from Util fields as they already stand. A failing put is only logged, so
                // login goes on with whichever keys were added.
                JSONObject imUser = new JSONObject();

                try {
                    imUser.put("id", Util.userid);
                    imUser.put("nickname", Util.nickname);
                    imUser.put("photo", Util.headpic);
                } catch (Exception e) {
                    LogDetect.log(DataType.specialType, "login---e-------:", e);
                }

                // A fresh ImManager is made and given the activity itself, and it is not stored in
                // Util.imManager as in case 206.
                ImManager imManager = new ImManager();
                imManager.login(imUser, this.activity);
                this.activity.intent = new Intent();
                this.activity.intent.setClass(this.activity, Aipeng_fragement_01198.class);
                this.activity.intent.putExtra("select", "求撩");
                this.activity.startActivity(this.activity.intent);
                LogDetect.log(DataType.specialType, "login登錄-------:", "login");
                this.activity.finish();
                return;
            }
            case 206:
                ArrayList list = (ArrayList)message.obj;
                // An empty list means no user came back, so the timeout toast shows and nothing is
                // stored or started.
                if(list.size() == 0) {
                    Toast timeoutToast = Toast.makeText(this.activity.getApplicationContext(), R.string.net_req_timeout, Toast.LENGTH_SHORT);
                    timeoutToast.setGravity(Gravity.CENTER, 0, 0);
                    timeoutToast.show();
                    return;
                }

                // The flag picks the gender source below. The next two getter calls discard their
                // results.
                response = ((UserInfo)list.get(0)).getFlag();
                ((UserInfo)list.get(0)).getExtra();
                ((UserInfo)list.get(0)).getUserId();
                // All eight profile fields of the first user go to prefs, gender included, before
                // the flag check may overwrite gender.
                this.activity.prefs.edit().putString("userid", ((UserInfo)list.get(0)).getUserId()).commit();
                this.activity.prefs.edit().putString("gender", ((UserInfo)list.get(0)).getGender()).commit();
                this.activity.prefs.edit().putString("nickname", ((UserInfo)list.get(0)).getNickname()).commit();
                this.activity.prefs.edit().putString("headpic", ((UserInfo)list.get(0)).getPhoto()).commit();
                this.activity.prefs.edit().putString("vip", ((UserInfo)list.get(0)).getVip()).commit();
                this.activity.prefs.edit().putString("iszhubo", ((UserInfo)list.get(0)).getIsZhubo()).commit();
                this.activity.prefs.edit().putString("ispaymember", ((UserInfo)list.get(0)).getIsPayMember()).commit();
                this.activity.prefs.edit().putString("isrealname", ((UserInfo)list.get(0)).getIsRealName()).commit();
                // With flag "1", the gender chosen on the activity wins, and both Util.gender and
                // the gender pref take it. Any other flag leaves Util with the server gender,
                // which prefs already hold from above.
                if("1".equals(response)) {
                    Util.gender = this.activity.gender;
                    this.activity.prefs.edit().putString("gender", this.activity.gender).commit();
                } else {
                    Util.gender = ((UserInfo)list.get(0)).getGender();
                }

                Util.userid = ((UserInfo)list.get(0)).getUserId();
                Util.nickname = ((UserInfo)list.get(0)).getNickname();
                Util.headpic = ((UserInfo)list.get(0)).getPhoto();
                Util.vip = ((UserInfo)list.get(0)).getVip();
                Util.iszhubo = ((UserInfo)list.get(0)).getIsZhubo();
                Util.ispaymember = ((UserInfo)list.get(0)).getIsPayMember();
                Util.isrealname = ((UserInfo)list.get(0)).getIsRealName();
                // Put failures are only logged, so the IM login below still runs with the keys
                // that were added.
                JSONObject loginUser = new JSONObject();

                try {
                    loginUser.put("id", Util.userid);
                    loginUser.put("nickname", Util.nickname);
                    loginUser.put("photo", Util.headpic);
                } catch (Exception e) {
                    LogDetect.log(DataType.specialType, "login---e-------:", e);
                }

                // Runs only when no manager exists yet, so a repeat of this case keeps the first
                // manager and skips a second IM login.
                if(Util.imManager == null) {
                    Util.imManager = new ImManager();
                    Util.imManager.login(loginUser, this.activity.getApplicationContext());
                }

                this.activity.intent = new Intent();
                this.activity.intent.setClass(this.activity, Aipeng_fragement_01198.class);
                this.activity.intent.putExtra("select", "求撩");
                // isNew true marks this path as a fresh login; OpenHomeTask opens the same screen
                // with false.
                this.activity.intent.putExtra("isNew", true);
                this.activity.startActivity(this.activity.intent);
                DataType loginType = DataType.specialType;
                StringBuilder loginText = new StringBuilder();
                loginText.append("");
                loginText.append("login");
                LogDetect.log(loginType, "login登錄-------:", loginText.toString());
                this.activity.finish();
                return;
            case 220:
                this.activity.recentUsers = (ArrayList)message.obj;
                if(this.activity.recentUsers != null && this.activity.recentUsers.size() != 0) {
                    // nextInt(size) gives an index from 0 to size-1, so with 5 recent users one of
                    // indices 0 to 4 is chosen.
                    int index = (new Random()).nextInt(this.activity.recentUsers.size());
                    this.activity.pendingName = ((UserInfo)this.activity.recentUsers.get(index)).getName();
                    this.activity.phone = ((UserInfo)this.activity.recentUsers.get(index)).getPhone();
                    // Util takes the activity's gender and the picked name before the call, so the
                    // login below and anything reading Util see the same profile.
                    Util.gender = this.activity.gender;
                    Util.nickname = this.activity.pendingName;
                    // The head picture path is built from Util.serverIP on port 8090, so it
                    // follows whatever server address Util holds.
                    Util.headpic = "http://" + Util.serverIP + ":8090/img/nan.png";
                    this.activity.loginWithWeixin(this.activity.phone, this.activity.pendingName, Util.headpic, this.activity.gender);
                    return;
                }

                // A null or empty list ends quietly, with no toast and no login.
                return;
            case 2001:
                response = (String)message.obj;
                LogDetect.log(DataType.specialType, "ActivityLogin_01158: ", response);
                // An empty reply closes the loading dialog and shows the network-check toast.
                if(response.equals("")) {
                    Util.getInstance().CloseLoadingDialog();
                    Toast checkToast = Toast.makeText(this.activity, R.string.net_check_info, Toast.LENGTH_SHORT);
                    checkToast.show();
                    return;
                }

                // Only a reply containing "id" is parsed, as a JSON array whose first object holds
                // the profile. An empty id leaves Util and prefs unchanged. A missing key throws
                // JSONException, so Util fields already assigned keep their new values while prefs
                // stay unwritten.
                if(response.contains("id")) {
                    try {
                        JSONObject json = (new JSONArray(response)).getJSONObject(0);
                        String id = json.getString("id");
                        if(!id.equals("")) {
                            String nickname = json.getString("nickname");
                            String photo = json.getString("user_photo");
                            Util.userid = id;
                            Util.gender = json.getString("gender");
                            Util.nickname = nickname;
                            Util.headpic = photo;
                            Util.vip = json.getString("is_member");
                            Util.ispaymember = json.getString("is_paymember");
                            Util.iszhubo = json.getString("is_goddess");
                            Util.isrealname = json.getString("is_realname");
                            this.activity.prefs.edit().putString("userid", id).commit();
                            this.activity.prefs.edit().putString("nickname", nickname).commit();
                            this.activity.prefs.edit().putString("headpic", photo).commit();
                            this.activity.prefs.edit().putString("vip", json.getString("is_member")).commit();
                            this.activity.prefs.edit().putString("gender", json.getString("gender")).commit();
                            this.activity.prefs.edit().putString("ispaymember", json.getString("is_paymember")).commit();
                            this.activity.prefs.edit().putString("isrealname", json.getString("is_realname")).commit();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        StringBuilder errorText = new StringBuilder();
                        errorText.append("exception: ");
                        errorText.append(e);
                        Log.e("TT", errorText.toString());
                    }
                }
                // After parsing, this case stops without navigating or closing the loading dialog.
                break;
            case 20000:
                Map weixinData = (Map)message.obj;
                // The whole map is logged twice, once through LogDetect and once through Log.v.
                LogDetect.logData("微信登录返回的值maps ", weixinData);
                Log.v("TT", weixinData.toString());
                // Each value is cast to String, so a present value of another type throws
                // ClassCastException.
                String wxOpenid = (String)weixinData.get("openid");
                String wxNickname = (String)weixinData.get("nickname");
                String wxHeadpic = (String)weixinData.get("headimgurl");
                // A missing "sex" key throws NullPointerException at toString, and a non-numeric
                // value throws NumberFormatException from parseInt.
                String wxSex = "" + Integer.parseInt(weixinData.get("sex").toString());
                // pendingCode takes the gender chosen on the activity, not the map's sex. That
                // activity gender is what loginWithWeixin receives.
                this.activity.pendingCode = this.activity.gender;
                StringBuilder yqText = new StringBuilder();
                yqText.append("yqcode: ");
                yqText.append(Util.yqcode);
                Log.v("TT", yqText.toString());
                // A yqcode of "0" counts as no code and is stored as empty.
                if(Util.yqcode.equals("0")) {
                    Util.yqcode = "";
                }

                // userid and the member flags are blanked, so until a later result such as case
                // 206 rewrites them, prefs hold only the third-party profile.
                this.activity.prefs.edit().putString("userid", "").commit();
                this.activity.prefs.edit().putString("openid", wxOpenid).commit();
                this.activity.prefs.edit().putString("nickname", wxNickname).commit();
                this.activity.prefs.edit().putString("headpic", wxHeadpic).commit();
                this.activity.prefs.edit().putString("vip", "").commit();
                this.activity.prefs.edit().putString("iszhubo", "").commit();
                this.activity.prefs.edit().putString("yqcode", Util.yqcode).commit();
                this.activity.prefs.edit().putString("ispaymember", "").commit();
                this.activity.prefs.edit().putString("isrealname", "").commit();
                this.activity.loginWithWeixin(wxOpenid, wxNickname, wxHeadpic, this.activity.pendingCode);
                break;
            case 20001:
                Log.v("TT", "qq callback");
                Map qqData = (Map)message.obj;
                LogDetect.logData("QQ登录返回的值maps ", qqData);
                String qqOpenid = (String)qqData.get("openid");
                String qqNickname = (String)qqData.get("nickname");
                String qqPhoto = (String)qqData.get("figureurl_qq_1");
                // Unlike case 20000, the gender comes from the map's "gender" entry. Kept in
                // pendingCode, it also steers case 160, where an empty pendingCode opens
                // Perfect_data_01198.
                this.activity.pendingCode = (String)qqData.get("gender");
                this.activity.loginWithQq(qqOpenid, qqNickname, qqPhoto, this.activity.pendingCode);
                LogDetect.logData("01205", "20001 : " + qqOpenid + "  " + qqNickname + "  " + qqPhoto + "  " + this.activity.pendingCode);
                break;
            default:
                return;
        }

    }

    final splashactivity activity;
}
