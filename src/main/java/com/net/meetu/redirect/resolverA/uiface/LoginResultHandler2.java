/*
 * Main-thread handler for the phone login screen's two network replies, chosen by message.what. An
 * SMS code reply is parsed as JSON, and its "success" value is stored and shown in the screen, or
 * a toast reports failure. A login reply carries a user list. When the list is empty or the gender
 * is blank, the typed phone number is sent to Perfect_data_01198. Otherwise the first user's
 * fields are copied into Util's static fields and the shared preferences, the IM manager logs in
 * once, the main screen opens and the login activity finishes.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.UserInfo;

import java.util.ArrayList;

import chat.login.ImManager;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultHandler2 extends Handler {

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        if (what != 150) {
            // 160: login result carrying the user list
            if (what == 160) {
                owner.users = (ArrayList)message.obj;
                // A null list and an empty list are handled alike: the typed phone number goes to
                // Perfect_data_01198 as "user_phone", and because this path returns without
                // finish, the login activity stays on the back stack.
                if (owner.users == null || owner.users.size() == 0)
                {
                    owner.intent = new Intent();
                    owner.intent.setClass(owner, com.net.meetu.redirect.resolverA.uiface.Perfect_data_01198.class);
                    owner.intent.putExtra("user_phone", owner.phoneInput.getText().toString());
                    owner.startActivity(owner.intent);
                    return;
                }
                // Only the first user in the list is used. Util.userid and Util.gender are set
                // before the gender check, so they stay set even when the flow goes to profile
                // completion.
                Util.userid = ((UserInfo)owner.users.get(0)).getUserId();
                Util.gender = ((UserInfo)owner.users.get(0)).getGender();
                // An empty gender string takes the same path as an empty user list, sending the
                // typed phone number to Perfect_data_01198 and keeping this activity open.
                if (Util.gender.equals(""))
                {
                    owner.intent = new Intent();
                    owner.intent.setClass(owner, com.net.meetu.redirect.resolverA.uiface.Perfect_data_01198.class);
                    owner.intent.putExtra("user_phone", owner.phoneInput.getText().toString());
                    owner.startActivity(owner.intent);
                    return;
                }
                Util.nickname = ((UserInfo)owner.users.get(0)).getNickname();
                Util.headpic = ((UserInfo)owner.users.get(0)).getHeadpic();
                Util.vip = ((UserInfo)owner.users.get(0)).getVip();
                Util.iszhubo = ((UserInfo)owner.users.get(0)).getIszhubo();
                Util.ispaymember = ((UserInfo)owner.users.get(0)).getIspaymember();
                Util.isrealname = ((UserInfo)owner.users.get(0)).getIsrealname();
                // Each value is written through its own editor and committed right away, in order.
                // The keys mirror the Util fields set above, plus logintype, which is fixed to
                // "phone".
                owner.prefs.edit().putString("logintype", "phone").commit();
                owner.prefs.edit().putString("phone", ((UserInfo)owner.users.get(0)).getPhone()).commit();
                owner.prefs.edit().putString("userid", ((UserInfo)owner.users.get(0)).getUserId()).commit();
                owner.prefs.edit().putString("gender", ((UserInfo)owner.users.get(0)).getGender()).commit();
                owner.prefs.edit().putString("nickname", ((UserInfo)owner.users.get(0)).getNickname()).commit();
                owner.prefs.edit().putString("headpic", ((UserInfo)owner.users.get(0)).getHeadpic()).commit();
                owner.prefs.edit().putString("vip", ((UserInfo)owner.users.get(0)).getVip()).commit();
                owner.prefs.edit().putString("iszhubo", ((UserInfo)owner.users.get(0)).getIszhubo()).commit();
                owner.prefs.edit().putString("ispaymember", ((UserInfo)owner.users.get(0)).getIspaymember()).commit();
                owner.prefs.edit().putString("isrealname", ((UserInfo)owner.users.get(0)).getIsrealname()).commit();
                // The IM login payload uses the keys id, nickname and photo, taken from the Util
                // fields just set. A failure while filling it is only logged, so login goes ahead
                // with whatever keys were added.
                JSONObject jsonobject = new JSONObject();
                try {
                    jsonobject.put("id", Util.userid);
                    jsonobject.put("nickname", Util.nickname);
                    jsonobject.put("photo", Util.headpic);
                } catch (Exception exception) {
                    LogDetect.b(LogDetect.DataType.specialType, "login---e-------:", exception);
                }
                // A new ImManager is created and logged in only when none exists yet, so a second
                // login in the same process keeps the existing instance and does not log in to IM
                // again.
                if (Util.imManager == null)
                {
                    Util.imManager = new ImManager();
                    Util.imManager.login(jsonobject, owner.getApplicationContext());
                }
                // The main screen is opened with a fixed "select" extra, and finish removes the
                // login activity, so pressing back does not return to it.
                owner.intent = new Intent();
                owner.intent.setClass(owner, com.net.meetu.redirect.resolverA.uiface.Aipeng_fragement_01198.class);
                owner.intent.putExtra("select", "\u804A\u573A");
                owner.startActivity(owner.intent);
                LogDetect.b(LogDetect.DataType.specialType, "login\u767B\u9304-------:", "login");
                owner.finish();
            }
        } else {
            // 150: response to the SMS code request
            String s = (String)message.obj;
            try
            {
                // A reply with no "success" text shows the failure toast. A reply that has it is
                // parsed as a JSON object whose "success" value is cast to String, and a parse
                // failure is only printed and logged.
                if (s.contains("success"))
                {
                    owner.requestJson = new JSONObject(s);
                    // The received code is kept in enteredCode and displayed in messagesText,
                    // while the log entry masks it with asterisks.
                    owner.enteredCode = (String)owner.requestJson.get("success");
                    owner.messagesText.setText(owner.enteredCode);
                    LogDetect.b(LogDetect.DataType.specialType, "\u77ED\u4FE1\u9A8C\u8BC1\u7801-------:", "***");
                } else
                {
                    Toast.makeText(owner, "\u83B7\u53D6\u9A8C\u8BC1\u7801\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
                }
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                LogDetect.b(LogDetect.DataType.specialType, "e-------:", jsonexception);
            }
        }
    }

    LoginResultHandler2(Phone_register_login_01198 phone_register_login_01198) {
        owner = phone_register_login_01198;
    }

    final Phone_register_login_01198 owner;
}
