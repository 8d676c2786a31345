/*
 * Dispatches results of login and registration requests by msg.what and updates
 * quyuan_activity_01198 and the static Util fields to match. Several branches copy the first user
 * record into both the activity's prefs and Util, so later code finds the same identity in either
 * place. Codes 20000, 20001 and 220 start a further login call on the activity. Codes 160, 206 and
 * 170 can end by opening Aipeng_fragement_01198 with select set and finishing this activity. The
 * handler reads and writes activity fields directly, so the activity must still hold them when a
 * message arrives.
 */
package com.net.meetu.redirect.resolverA.uiface;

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
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.UserInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoginResultHandler extends Handler {
    final quyuan_activity_01198 activity;

    LoginResultHandler(quyuan_activity_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each code expects its own msg.obj type: an ArrayList for 160, 206 and 220, a String for
        // 170 and 2001, and a Map for 20000 and 20001. Any other type throws ClassCastException at
        // the cast.
        int i = msg.what;
        Toast toast;
        Toast toast2;
        String responseText;
        JSONObject json;
        if (i == 160) {
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.userList = (ArrayList) msg.obj;
            // For code 160, a null or empty user list opens Phone_register_login_01198 without
            // finishing this activity or saving anything.
            if (this.activity.userList == null || this.activity.userList.size() == 0) {
                this.activity.intent = new Intent();
                this.activity.intent.setClass(this.activity, Phone_register_login_01198.class);
                this.activity.startActivity(this.activity.intent);
                return;
            }
            // An empty unusedText2 opens Perfect_data_01198 and returns. This activity stays open,
            // nothing below is saved and the main screen is not started.
            if ("".equals(this.activity.unusedText2)) {
                this.activity.intent = new Intent();
                this.activity.intent.setClass(this.activity, Perfect_data_01198.class);
                this.activity.intent.putExtra("user_phone", Util.phone);
                this.activity.startActivity(this.activity.intent);
                return;
            }
            // Only the first list entry is used. Each commit writes synchronously and separately,
            // so five disk writes happen before navigation.
            this.activity.prefs.edit().putString("userid", ((UserInfo) this.activity.userList.get(0)).getUserId()).commit();
            this.activity.prefs.edit().putString("nickname", ((UserInfo) this.activity.userList.get(0)).getNickname()).commit();
            this.activity.prefs.edit().putString("headpic", ((UserInfo) this.activity.userList.get(0)).getHeadpic()).commit();
            this.activity.prefs.edit().putString("vip", ((UserInfo) this.activity.userList.get(0)).getVip()).commit();
            this.activity.prefs.edit().putString("iszhubo", ((UserInfo) this.activity.userList.get(0)).getIszhubo()).commit();
            // The Util statics mirror the same record; gender goes only into Util here and is not
            // written to prefs in this branch.
            Util.userid = ((UserInfo) this.activity.userList.get(0)).getUserId();
            Util.gender = ((UserInfo) this.activity.userList.get(0)).getGender();
            Util.nickname = ((UserInfo) this.activity.userList.get(0)).getNickname();
            Util.headpic = ((UserInfo) this.activity.userList.get(0)).getHeadpic();
            Util.vip = ((UserInfo) this.activity.userList.get(0)).getVip();
            Util.iszhubo = ((UserInfo) this.activity.userList.get(0)).getIszhubo();
            // After the main screen is started, finish removes this activity, so Back does not
            // return to the login screen.
            this.activity.intent = new Intent();
            this.activity.intent.setClass(this.activity, Aipeng_fragement_01198.class);
            this.activity.intent.putExtra("select", "求撩");
            this.activity.startActivity(this.activity.intent);
            LogDetect.log(LogDetect.DataType.specialType, "login登錄-------:", "login");
            this.activity.finish();
        } else if (i != 170) {
            if (i != 206) {
                if (i != 220) {
                    Map maps;
                    if (i != 2001) {
                        if (i != 20000) {
                            // For code 20001, openid, nickname, figureurl_qq_1 and gender from the
                            // map go to qqLogin. The gender is kept in unusedText2, which the 160
                            // branch tests for an empty string.
                            if (i == 20001) {
                                Log.v("TT", "qq callback");
                                maps = (Map) msg.obj;
                                LogDetect.log("QQ登录返回的值maps ", maps);
                                // A missing key yields null, and a non-String value under these
                                // keys throws ClassCastException.
                                String openid = (String) maps.get("openid");
                                String nickname = (String) maps.get("nickname");
                                String headpic = (String) maps.get("figureurl_qq_1");
                                this.activity.unusedText2 = (String) maps.get("gender");
                                this.activity.qqLogin(openid, nickname, headpic, this.activity.unusedText2);
                                LogDetect.log("01205", "20001 : " + openid + "  " + nickname + "  " + headpic + "  " + this.activity.unusedText2);
                            }
                        } else {
                            // For code 20000, parseInt runs before any prefs are written. A
                            // missing sex key throws NullPointerException on toString, and a
                            // non-numeric value throws NumberFormatException.
                            maps = (Map) msg.obj;
                            LogDetect.log("微信登录返回的值maps ", maps);
                            Log.v("TT", maps.toString());
                            String openids = (String) maps.get("openid");
                            String nicnames = (String) maps.get("nickname");
                            String headpics = (String) maps.get("headimgurl");
                            String sex = "" + Integer.parseInt(maps.get("sex").toString());
                            // unusedText2 takes the activity's own gender rather than a value from
                            // the map, and that value is what weixinLogin receives as gender.
                            this.activity.unusedText2 = this.activity.gender;
                            Log.v("TT", "yqcode: " + Util.yqcode);
                            // A yqcode of "0" is stored as empty; Util.yqcode must be non-null
                            // here, or equals throws.
                            if (Util.yqcode.equals("0")) {
                                Util.yqcode = "";
                            }

                            // Fields the server has not supplied yet are overwritten with empty
                            // strings, so values from an earlier account do not stay in prefs. The
                            // new openid, nickname and headpic are stored before weixinLogin runs.
                            this.activity.prefs.edit().putString("userid", "").commit();
                            this.activity.prefs.edit().putString("openid", openids).commit();
                            this.activity.prefs.edit().putString("nickname", nicnames).commit();
                            this.activity.prefs.edit().putString("headpic", headpics).commit();
                            this.activity.prefs.edit().putString("vip", "").commit();
                            this.activity.prefs.edit().putString("iszhubo", "").commit();
                            this.activity.prefs.edit().putString("yqcode", Util.yqcode).commit();
                            this.activity.prefs.edit().putString("ispaymember", "").commit();
                            this.activity.prefs.edit().putString("isrealname", "").commit();
                            this.activity.weixinLogin(openids, nicnames, headpics, this.activity.unusedText2);
                        }
                    } else {
                        // For code 2001, an empty response closes the loading dialog and shows a
                        // network toast. Any non-empty text returns after the parse below.
                        responseText = (String) msg.obj;
                        LogDetect.log(LogDetect.DataType.specialType, "ActivityLogin_01158: ", responseText);
                        if (!responseText.equals("")) {
                            // Only text containing id is parsed. For example, a first object with
                            // id 42 sets both Util.userid and prefs userid to "42", while an empty
                            // id leaves both untouched.
                            if (responseText.contains("id")) {
                                try {
                                    // getString throws JSONException on a missing key, and that
                                    // exception is caught below. Util fields assigned before the
                                    // failing key keep their new values, while every prefs write
                                    // after it is skipped.
                                    JSONObject userJson = new JSONArray(responseText).getJSONObject(0);
                                    String userid = userJson.getString("id");
                                    if (!userid.equals("")) {
                                        String nickname = userJson.getString("nickname");
                                        String headpic = userJson.getString("user_photo");
                                        Util.userid = userid;
                                        Util.gender = userJson.getString("gender");
                                        Util.nickname = nickname;
                                        Util.headpic = headpic;
                                        Util.vip = userJson.getString("is_member");
                                        Util.ispaymember = userJson.getString("is_paymember");
                                        Util.iszhubo = userJson.getString("is_goddess");
                                        Util.isrealname = userJson.getString("is_realname");
                                        this.activity.prefs.edit().putString("userid", userid).commit();
                                        this.activity.prefs.edit().putString("nickname", nickname).commit();
                                        this.activity.prefs.edit().putString("headpic", headpic).commit();
                                        this.activity.prefs.edit().putString("vip", userJson.getString("is_member")).commit();
                                        this.activity.prefs.edit().putString("gender", userJson.getString("gender")).commit();
                                        this.activity.prefs.edit().putString("ispaymember", userJson.getString("is_paymember")).commit();
                                        this.activity.prefs.edit().putString("isrealname", userJson.getString("is_realname")).commit();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.e("TT", "exception: " + e);
                                }
                            }
                            // This return runs for every non-empty response, whether or not it
                            // parsed, so the dialog close and toast below only happen for an empty
                            // string.
                            return;
                        }
                        Util.getInstance().CloseLoadingDialog();
                        Toast.makeText(this.activity, R.string.net_check_info, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For code 220, the list is stored and one entry is chosen; a null or empty
                    // list does nothing further.
                    this.activity.filteredUserList = (ArrayList) msg.obj;
                    if (!(this.activity.filteredUserList == null || this.activity.filteredUserList.size() == 0)) {
                        // Pick a random entry from the list
                        int i3 = new Random().nextInt(this.activity.filteredUserList.size());
                        // nextInt(size) yields 0 to size-1. With three entries, i3 is 0, 1 or 2
                        // and always indexes within the list.
                        this.activity.unusedText3 = ((UserInfo) this.activity.filteredUserList.get(i3)).getName();
                        this.activity.phone = ((UserInfo) this.activity.filteredUserList.get(i3)).getPhone();
                        Util.gender = this.activity.gender;
                        Util.nickname = this.activity.unusedText3;
                        // headpic becomes a fixed image path on the server host rather than a
                        // value from the entry. The entry's phone is passed to weixinLogin in the
                        // openid position.
                        Util.headpic = "http://" + Util.serverIP + ":8090/img/nan.png";
                        this.activity.weixinLogin(this.activity.phone, this.activity.unusedText3, Util.headpic, this.activity.gender);
                    }
                }
            } else {
                // For code 206, an empty list shows a centered timeout toast and stops; a null
                // msg.obj would throw at size().
                ArrayList arrayList = (ArrayList) msg.obj;
                if (arrayList.size() == 0) {
                    toast = Toast.makeText(this.activity.getApplicationContext(), R.string.net_req_timeout, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // responseText is reused here to hold the first record's new flag, which decides
                // the gender source below.
                responseText = ((UserInfo) arrayList.get(0)).getNewFlag();
                ((UserInfo) arrayList.get(0)).getState();
                ((UserInfo) arrayList.get(0)).getUserId();
                // Every identity field, including ispaymember and isrealname, goes to prefs from
                // the record first; the gender written here may be replaced just below.
                this.activity.prefs.edit().putString("userid", ((UserInfo) arrayList.get(0)).getUserId()).commit();
                this.activity.prefs.edit().putString("gender", ((UserInfo) arrayList.get(0)).getGender()).commit();
                this.activity.prefs.edit().putString("nickname", ((UserInfo) arrayList.get(0)).getNickname()).commit();
                this.activity.prefs.edit().putString("headpic", ((UserInfo) arrayList.get(0)).getHeadpic()).commit();
                this.activity.prefs.edit().putString("vip", ((UserInfo) arrayList.get(0)).getVip()).commit();
                this.activity.prefs.edit().putString("iszhubo", ((UserInfo) arrayList.get(0)).getIszhubo()).commit();
                this.activity.prefs.edit().putString("ispaymember", ((UserInfo) arrayList.get(0)).getIspaymember()).commit();
                this.activity.prefs.edit().putString("isrealname", ((UserInfo) arrayList.get(0)).getIsrealname()).commit();
                // A new flag of "1" replaces the stored gender with the one chosen on this
                // activity, in both Util and prefs. Any other value, null included, keeps the
                // server's gender.
                if ("1".equals(responseText)) {
                    Util.gender = this.activity.gender;
                    this.activity.prefs.edit().putString("gender", this.activity.gender).commit();
                } else {
                    Util.gender = ((UserInfo) arrayList.get(0)).getGender();
                }
                Util.userid = ((UserInfo) arrayList.get(0)).getUserId();
                Util.nickname = ((UserInfo) arrayList.get(0)).getNickname();
                Util.headpic = ((UserInfo) arrayList.get(0)).getHeadpic();
                Util.vip = ((UserInfo) arrayList.get(0)).getVip();
                Util.iszhubo = ((UserInfo) arrayList.get(0)).getIszhubo();
                Util.ispaymember = ((UserInfo) arrayList.get(0)).getIspaymember();
                Util.isrealname = ((UserInfo) arrayList.get(0)).getIsrealname();
                // The IM login payload uses the keys id, nickname and photo, built from the Util
                // values assigned just above, so those assignments must come first.
                json = new JSONObject();
                try {
                    json.put("id", Util.userid);
                    json.put("nickname", Util.nickname);
                    json.put("photo", Util.headpic);
                } catch (Exception e) {
                    LogDetect.log(LogDetect.DataType.specialType, "login---e-------:", e);
                }
                // An ImManager is created and logged in only when Util.imManager is null;
                // otherwise the existing instance is kept and no login call is made here.
                if (Util.imManager == null) {
                    Util.imManager = new ImManager();
                    Util.imManager.login(json, this.activity.getApplicationContext());
                }
                this.activity.intent = new Intent();
                this.activity.intent.setClass(this.activity, Aipeng_fragement_01198.class);
                this.activity.intent.putExtra("select", "求撩");
                // isNew is set to true only in this branch; the 160 and 170 branches open the same
                // screen without it.
                this.activity.intent.putExtra("isNew", true);
                this.activity.startActivity(this.activity.intent);
                LogDetect.log(LogDetect.DataType.specialType, "login登錄-------:", "login");
                this.activity.finish();
            }
        } else {
            // For code 170, any text containing the character 1 counts as success. For example,
            // "1" and "10" both pass, while "0" does not.
            responseText = (String) msg.obj;
            LogDetect.log(LogDetect.DataType.specialType, "是否注册成功---Handler", responseText);
            if (responseText.contains("1")) {
                // An empty unusedText4 calls completeRegistration and returns at once, before the
                // loading view is hidden here.
                if ("".equals(this.activity.unusedText4)) {
                    this.activity.completeRegistration();
                    return;
                }
                this.activity.loadingView.setVisibility(View.GONE);
                json = new JSONObject();
                try {
                    json.put("id", Util.userid);
                    json.put("nickname", Util.nickname);
                    json.put("photo", Util.headpic);
                } catch (Exception e) {
                    LogDetect.log(LogDetect.DataType.specialType, "login---e-------:", e);
                }
                // Unlike code 206, this branch creates and logs in a fresh ImManager every time
                // and does not store it in Util.imManager.
                new ImManager().login(json, this.activity);
                this.activity.intent = new Intent();
                this.activity.intent.setClass(this.activity, Aipeng_fragement_01198.class);
                this.activity.intent.putExtra("select", "求撩");
                this.activity.startActivity(this.activity.intent);
                LogDetect.log(LogDetect.DataType.specialType, "login登錄-------:", "login");
                this.activity.finish();
            } else {
                // On failure, a centered network toast is shown using the application context, and
                // this activity stays open.
                toast2 = Toast.makeText(this.activity.getApplicationContext(), R.string.net_check_info, Toast.LENGTH_SHORT);
                toast2.setGravity(Gravity.CENTER, 0, 0);
                toast2.show();
            }
        }
    }
}
