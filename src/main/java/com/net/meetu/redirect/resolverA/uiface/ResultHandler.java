/*
 * Handles messages for Perfect_data_01198 by message.what: it starts the province reload thread,
 * shows an uploaded head picture, applies looked-up user data, reacts to a register reply, fills
 * the nickname, and registers after a nickname check. The success paths in cases 160 and 170 log
 * in to ImManager, start Aipeng_fragement_01198 and finish the activity. The register request
 * posts to activity.handler.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.Gravity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import chat.login.ImManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.net.meetu.classroot.interface4.CircleCropTransformation;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.UserInfo;
import com.net.meetu.redirect.resolverA.interface3.AccountRequest;

import java.util.ArrayList;

import org.json.JSONObject;

class ResultHandler extends Handler {
   final Perfect_data_01198 activity;

   ResultHandler(Perfect_data_01198 activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 1:
         // The null check stops another case-1 message from starting a second reload thread;
         // nothing here clears the field, so this handler starts at most one.
         if (this.activity.thread == null) {
            this.activity.thread = new Thread(new ReloadTask(this));
            this.activity.thread.start();
         }
         break;
      case 101:
         // obj must be the image path as a String; the log prefixes Util.url, while Glide loads
         // headpicUrl exactly as received.
         String imageUrl = (String)message.obj;
         LogDetect.log(LogDetect.DataType.specialType, "图片地址:", Util.url + imageUrl);
         this.activity.headpicUrl = imageUrl.toString();
         // RESULT keeps the transformed image in the disk cache, and the circle crop makes the
         // head picture round inside photoImage.
         Glide.with(this.activity).load(this.activity.headpicUrl).diskCacheStrategy(DiskCacheStrategy.RESULT).bitmapTransform(new Transformation[]{new CircleCropTransformation(this.activity)}).into(this.activity.photoImage);
         break;
      case 160:
         // obj is expected to be an ArrayList of UserInfo, and only the first element is read.
         this.activity.allDiceItems = (ArrayList)message.obj;
         if (this.activity.allDiceItems != null && this.activity.allDiceItems.size() != 0) {
            // The first user's fields become the app-wide Util values that other screens read,
            // such as Util.userid in the gift listeners.
            Util.userid = ((UserInfo)this.activity.allDiceItems.get(0)).getId();
            Util.gender = ((UserInfo)this.activity.allDiceItems.get(0)).getGender();
            Util.headpic = ((UserInfo)this.activity.allDiceItems.get(0)).getHeadpic();
            Util.nickname = ((UserInfo)this.activity.allDiceItems.get(0)).getNickname();
            Util.vip = ((UserInfo)this.activity.allDiceItems.get(0)).getVip();
            Util.iszhubo = ((UserInfo)this.activity.allDiceItems.get(0)).getIszhubo();
            Util.ispaymember = ((UserInfo)this.activity.allDiceItems.get(0)).getIspaymember();
            Util.isrealname = ((UserInfo)this.activity.allDiceItems.get(0)).getIsrealname();
            // Each key is written with its own edit and synchronous commit, so a failure partway
            // still leaves the earlier keys saved.
            this.activity.preferences.edit().putString("logintype", "phone").commit();
            this.activity.preferences.edit().putString("phone", ((UserInfo)this.activity.allDiceItems.get(0)).getPhone()).commit();
            this.activity.preferences.edit().putString("id", ((UserInfo)this.activity.allDiceItems.get(0)).getId()).commit();
            this.activity.preferences.edit().putString("userid", ((UserInfo)this.activity.allDiceItems.get(0)).getId()).commit();
            this.activity.preferences.edit().putString("gender", ((UserInfo)this.activity.allDiceItems.get(0)).getGender()).commit();
            this.activity.preferences.edit().putString("nickname", ((UserInfo)this.activity.allDiceItems.get(0)).getNickname()).commit();
            this.activity.preferences.edit().putString("headpic", ((UserInfo)this.activity.allDiceItems.get(0)).getHeadpic()).commit();
            this.activity.preferences.edit().putString("vip", ((UserInfo)this.activity.allDiceItems.get(0)).getVip()).commit();
            this.activity.preferences.edit().putString("iszhubo", ((UserInfo)this.activity.allDiceItems.get(0)).getIszhubo()).commit();
            this.activity.preferences.edit().putString("ispaymember", ((UserInfo)this.activity.allDiceItems.get(0)).getIspaymember()).commit();
            this.activity.preferences.edit().putString("isrealname", ((UserInfo)this.activity.allDiceItems.get(0)).getIsrealname()).commit();
            // The IM login payload takes the Util values just set; an exception from put is caught
            // and ignored, so login still runs.
            JSONObject imUser = new JSONObject();

            try {
               imUser.put("id", Util.userid);
               imUser.put("nickname", Util.nickname);
               imUser.put("photo", Util.headpic);
            } catch (Exception e) {
            }

            (new ImManager()).login(imUser, this.activity);
            // The main screen opens with "select" set to "聊场", and this activity then finishes so
            // it is not left on the back stack.
            this.activity.intent = new Intent();
            this.activity.intent.setClass(this.activity, Aipeng_fragement_01198.class);
            this.activity.intent.putExtra("select", "聊场");
            this.activity.startActivity(this.activity.intent);
            this.activity.finish();
         } else {
            // A null or empty list is treated as a network timeout, and only a centred toast is
            // shown.
            Toast timeoutToast = Toast.makeText(this.activity.getApplicationContext(), "网络超时,请稍后再试!", Toast.LENGTH_SHORT);
            timeoutToast.setGravity(Gravity.CENTER, 0, 0);
            timeoutToast.show();
         }
         break;
      case 170:
         // obj is the register reply as text, and any reply containing the character 1, such as
         // "1", counts as success.
         String registerResult = (String)message.obj;
         LogDetect.log(LogDetect.DataType.specialType, "是否注册成功---Handler", registerResult);
         if (registerResult.contains("1")) {
            // The equals call is made on the literal, so a null recommendCode takes the else
            // branch; only an empty code triggers the phone lookup instead of logging in here.
            if ("".equals(this.activity.recommendCode)) {
               this.activity.searchInfoByPhone();
            } else {
               JSONObject imUser = new JSONObject();

               try {
                  imUser.put("id", Util.userid);
                  imUser.put("nickname", Util.nickname);
                  imUser.put("photo", Util.headpic);
               } catch (Exception e) {
                  LogDetect.log(LogDetect.DataType.specialType, "login---e-------:", e);
               }

               (new ImManager()).login(imUser, this.activity);
               this.activity.intent = new Intent();
               this.activity.intent.setClass(this.activity, Aipeng_fragement_01198.class);
               this.activity.intent.putExtra("select", "聊场");
               this.activity.startActivity(this.activity.intent);
               LogDetect.log(LogDetect.DataType.specialType, "login登錄-------:", "login");
               this.activity.finish();
            }
         } else {
            Toast timeoutToast = Toast.makeText(this.activity.getApplicationContext(), "网络超时,请稍后再试!", Toast.LENGTH_SHORT);
            timeoutToast.setGravity(Gravity.CENTER, 0, 0);
            timeoutToast.show();
         }
         break;
      case 220:
         // A null or empty list sets a fixed default nickname; otherwise a nickname already on the
         // activity wins over the first item's suggestion.
         this.activity.diceItems = (ArrayList)message.obj;
         if (this.activity.diceItems != null && this.activity.diceItems.size() != 0) {
            // activity.nickname must not be null here, because equals is called on it.
            if (this.activity.nickname.equals("")) {
               this.activity.nicknameEdit.setText(((UserInfo)this.activity.diceItems.get(0)).getSuggestedNickname());
            } else {
               this.activity.nicknameEdit.setText(this.activity.nickname);
            }
         } else {
            this.activity.nicknameEdit.setText("旅行中海豚");
         }
         break;
      case 230:
         // A reply containing 1 means the nickname check passed, so gender, nickname and head
         // picture are saved to Util and preferences before the register request.
         if (((String)message.obj).contains("1")) {
            Util.gender = this.activity.gender;
            Util.nickname = this.activity.nicknameEdit.getText().toString();
            // Without an uploaded picture, fall back to the default avatar for the gender
            if ("男".equals(this.activity.gender) && "".equals(this.activity.headpicUrl)) {
               // The default URL is built from serverIP, port 8090 and the file nan.png under
               // /img/; the other gender branch uses nv.png.
               this.activity.headpicUrl = "http://" + Util.serverIP + ":8090" + "/img/" + "nan" + ".png";
            } else if ("女".equals(this.activity.gender) && "".equals(this.activity.headpicUrl)) {
               this.activity.headpicUrl = "http://" + Util.serverIP + ":8090" + "/img/" + "nv" + ".png";
            }

            Util.headpic = this.activity.headpicUrl;
            this.activity.preferences.edit().putString("gender", this.activity.gender).commit();
            this.activity.preferences.edit().putString("nickname", this.activity.nicknameEdit.getText().toString()).commit();
            this.activity.preferences.edit().putString("headpic", this.activity.headpicUrl).commit();
            // The register parameters are positional: phone, head picture, nickname, age text,
            // selected region, gender, Util.yqcode, Util.channelcode, then recommendCode. The
            // order must match what user_register expects.
            String[] registerParams = new String[]{this.activity.userPhone, this.activity.headpicUrl, this.activity.nicknameEdit.getText().toString(), this.activity.ageText.getText().toString(), this.activity.selectedRegion, this.activity.gender, Util.yqcode, Util.channelcode, this.activity.recommendCode};
            (new Thread((new AccountRequest("user_register", registerParams, this.activity.handler)).runnable)).start();
         } else {
            Toast nicknameToast = Toast.makeText(this.activity.getApplicationContext(), "昵称已被占用了喔!", Toast.LENGTH_SHORT);
            nicknameToast.setGravity(Gravity.CENTER, 0, 0);
            nicknameToast.show();
         }
      }

   }
}
