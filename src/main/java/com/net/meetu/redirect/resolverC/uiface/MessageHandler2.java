/*
 * Applies results delivered as Messages to a WalletPage by switching on message.what and writing
 * into the page's fields and views. Cases 204 and 205 show income and balance strings, falling
 * back to "0". Case 206 fills profile, membership, balance, prices and on/off switch states from
 * the first AccountData in a list. Case 211 later refreshes only the price texts and skips any
 * text that 206 set to a closed label. Cases 212 to 214 and 220 first reload user info and then
 * toast success or failure depending on the reply.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.Gravity;
import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.CircleCropTransformation;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverC.getset.AccountData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class MessageHandler2 extends Handler {
   /**
    * The page whose fields and views every case reads and writes.
    */
   final WalletPage owner;

   MessageHandler2(WalletPage owner) {
      this.owner = owner;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      // Today's income arrives as a plain string; an empty string is shown as "0".
      case 204:
         this.owner.videoPriceText = (String)message.obj;
         LogDetect.b(LogDetect.DataType.specialType, "今日收入总额", "返回数据");
         if(!this.owner.videoPriceText.equals("")) {
            this.owner.income.setText(this.owner.videoPriceText);
            return;
         }

         this.owner.income.setText("0");
         return;
      case 205:
         this.owner.chatPriceText = (String)message.obj;
         // Both an empty string and the literal text "null" count as no balance and show "0".
         if(!"".equals(this.owner.chatPriceText) && !"null".equals(this.owner.chatPriceText)) {
            this.owner.balance_of_account.setText(this.owner.chatPriceText);
            return;
         }

         this.owner.balance_of_account.setText("0");
         return;
      case 206:
         this.owner.list = (ArrayList)message.obj;
         // A null or empty list leaves the page unchanged.
         if(this.owner.list == null || this.owner.list.isEmpty()) {
            return;
         }

         this.owner.nickname.setText(((AccountData)this.owner.list.get(0)).getNickname());
         this.owner.idnum.setText("ID:" + ((AccountData)this.owner.list.get(0)).getUserId());
         this.owner.auto.setText(((AccountData)this.owner.list.get(0)).getSignature());
         this.owner.emptyText = ((AccountData)this.owner.list.get(0)).getIsMember().toString();
         // voiceState is reset to 0 only when the member end time is empty; otherwise it keeps its
         // earlier value.
         if("".equals(((AccountData)this.owner.list.get(0)).getMemberEndTime().toString())) {
            this.owner.voiceState = 0;
         }

         Util.invite_num = ((AccountData)this.owner.list.get(0)).getInviteNum();
         // Only the member flag "1" changes the VIP state; any other value leaves Util.vip and the
         // VIP views as they were.
         if("1".equals(this.owner.emptyText)) {
            Util.vip = "1";
            this.owner.vip_no_end = "1";
            this.owner.vip_logo.setBackgroundResource(R.mipmap.my_icon_viplogo);
            this.owner.yes_no_vip.setVisibility(View.INVISIBLE);
            this.owner.update_vip.setText(this.owner.getString(R.string.myvip));
         }

         Integer.parseInt(((AccountData)this.owner.list.get(0)).getTotalWithdrawals());
         Integer.parseInt(((AccountData)this.owner.list.get(0)).getTotalRevenue());
         Integer.parseInt(((AccountData)this.owner.list.get(0)).getBalance());
         Integer.parseInt(((AccountData)this.owner.list.get(0)).getTotalRevenue());
         Integer.parseInt(((AccountData)this.owner.list.get(0)).getTotalWithdrawals());
         // The balance is shown as text; if it parses as a positive number, the paybalance flag is
         // set in Util and written to the "activity" preferences with a synchronous commit. A
         // balance of 0 or below never clears the flag here.
         String balance = "" + ((AccountData)this.owner.list.get(0)).getBalance();
         this.owner.balance_of_account.setText(balance);
         if(Integer.parseInt(balance) > 0) {
            Util.isPayBalance = true;
            this.owner.context.getSharedPreferences("activity", 0).edit().putBoolean("paybalance", true).commit();
         }

         // A price of "0" shows the free label, and any other price shows the amount with a
         // per-minute suffix. For text chat, "0" instead shows the notification-on label, and
         // other prices get a per-message suffix.
         if("0".equals(((AccountData)this.owner.list.get(0)).getVoicechatPrice())) {
            this.owner.voicetext1.setText("免费");
         } else {
            this.owner.voicetext1.setText(((AccountData)this.owner.list.get(0)).getVoicechatPrice() + "金币/分钟");
         }

         if("0".equals(((AccountData)this.owner.list.get(0)).getVideochatPrice())) {
            this.owner.voicetext2.setText("免费");
         } else {
            this.owner.voicetext2.setText(((AccountData)this.owner.list.get(0)).getVideochatPrice() + "金币/分钟");
         }

         if("0".equals(((AccountData)this.owner.list.get(0)).getWordchatPrice())) {
            this.owner.voicetext3.setText("已开启通知");
         } else {
            this.owner.voicetext3.setText(((AccountData)this.owner.list.get(0)).getWordchatPrice() + "金币/条");
         }

         // These parse the three prices as ints, so a non-numeric price throws
         // NumberFormatException from handleMessage.
         this.owner.countbasic = Integer.parseInt(((AccountData)this.owner.list.get(0)).getVoicechatPrice());
         this.owner.countud = Integer.parseInt(((AccountData)this.owner.list.get(0)).getVideochatPrice());
         this.owner.countother = Integer.parseInt(((AccountData)this.owner.list.get(0)).getWordchatPrice());
         // A flag of "0" shows the on button and sets state 0. Any other value shows the _of
         // button, overwrites the price text set above with the closed label and sets state 1.
         // This order matters because case 211 recognises a closed switch only by that label.
         if("0".equals(((AccountData)this.owner.list.get(0)).getIsVoicechat())) {
            this.owner.switchbtn1.setVisibility(View.VISIBLE);
            this.owner.switchbtn1_of.setVisibility(View.GONE);
            this.owner.voicechatstate = 0;
         } else {
            this.owner.switchbtn1.setVisibility(View.GONE);
            this.owner.switchbtn1_of.setVisibility(View.VISIBLE);
            this.owner.voicetext1.setText("已关闭接听");
            this.owner.voicechatstate = 1;
         }

         if("0".equals(((AccountData)this.owner.list.get(0)).getIsVideochat())) {
            this.owner.switchbtn2.setVisibility(View.VISIBLE);
            this.owner.switchbtn2_of.setVisibility(View.GONE);
            this.owner.videochatstate = 0;
         } else {
            this.owner.switchbtn2.setVisibility(View.GONE);
            this.owner.switchbtn2_of.setVisibility(View.VISIBLE);
            this.owner.voicetext2.setText("已关闭接听");
            this.owner.videochatstate = 1;
         }

         if("0".equals(((AccountData)this.owner.list.get(0)).getIsWordchat())) {
            this.owner.switchbtn3.setVisibility(View.VISIBLE);
            this.owner.switchbtn3_of.setVisibility(View.GONE);
            this.owner.chatstate1 = 0;
         } else {
            this.owner.switchbtn3.setVisibility(View.GONE);
            this.owner.switchbtn3_of.setVisibility(View.VISIBLE);
            this.owner.voicetext3.setText("已关闭通知");
            this.owner.chatstate1 = 1;
         }

         this.owner.income.setText(((AccountData)this.owner.list.get(0)).getTodayIncome());
         // An empty head picture skips both the global Util.headpic update and the image load.
         // Otherwise Glide loads the picture circle-cropped with a black border colour and caches
         // the transformed result on disk.
         if(!"".equals(((AccountData)this.owner.list.get(0)).getHeadPic())) {
            Util.headpic = ((AccountData)this.owner.list.get(0)).getHeadPic();
            Glide.with(this.owner.context).load(((AccountData)this.owner.list.get(0)).getHeadPic()).diskCacheStrategy(DiskCacheStrategy.RESULT).bitmapTransform(new CircleCropTransformation(this.owner.context, 2, this.owner.context.getResources().getColor(R.color.black))).into(this.owner.head_photo);
         }
         return;
      case 207:
         // Stores the list without touching any view.
         this.owner.listA = (ArrayList)message.obj;
         return;
      case 208:
         this.owner.listA = (ArrayList)message.obj;
         LogDetect.b(LogDetect.DataType.specialType, "谁喜欢我list1", this.owner.listA);
         return;
      case 209:
         this.owner.listA = (ArrayList)message.obj;
         // 209 and 210 each load the first user's photo, circle-cropped, into imageView2 or
         // imageView3; an empty list loads nothing.
         if(!this.owner.listA.isEmpty()) {
            Glide.with(this.owner.context).load(((User_01196)this.owner.listA.get(0)).getUser_photo()).diskCacheStrategy(DiskCacheStrategy.RESULT).bitmapTransform(new CircleCropTransformation(this.owner.context)).into(this.owner.imageView2);
         }
         return;
      case 210:
         this.owner.listA = (ArrayList)message.obj;
         if(!this.owner.listA.isEmpty()) {
            Glide.with(this.owner.context).load(((User_01196)this.owner.listA.get(0)).getUser_photo()).diskCacheStrategy(DiskCacheStrategy.RESULT).bitmapTransform(new CircleCropTransformation(this.owner.context)).into(this.owner.imageView3);
         }
         return;
      case 211:
         this.owner.list = (ArrayList)message.obj;
         LogDetect.b(LogDetect.DataType.specialType, "价格list", this.owner.list);
         if(!this.owner.list.isEmpty()) {
            // A text already showing the closed label is left alone, so a price refresh never
            // undoes the off state set in 206. Otherwise the price is also saved in priceWL,
            // pricePLM or pricedk.
            if(!this.owner.voicetext1.getText().toString().equals("已关闭接听")) {
               this.owner.priceWL = ((AccountData)this.owner.list.get(0)).getVoicechatPrice();
               if(((AccountData)this.owner.list.get(0)).getVoicechatPrice().equals("0")) {
                  this.owner.voicetext1.setText("免费");
               } else {
                  this.owner.voicetext1.setText(((AccountData)this.owner.list.get(0)).getVoicechatPrice() + "金币/分钟");
               }
            }

            if(!this.owner.voicetext2.getText().toString().equals("已关闭接听")) {
               this.owner.pricePLM = ((AccountData)this.owner.list.get(0)).getVideochatPrice();
               if(((AccountData)this.owner.list.get(0)).getVideochatPrice().equals("0")) {
                  this.owner.voicetext2.setText("免费");
               } else {
                  this.owner.voicetext2.setText(((AccountData)this.owner.list.get(0)).getVideochatPrice() + "金币/分钟");
               }
            }

            if(!this.owner.voicetext3.getText().toString().equals("已关闭通知")) {
               this.owner.pricedk = ((AccountData)this.owner.list.get(0)).getWordchatPrice();
               if(((AccountData)this.owner.list.get(0)).getWordchatPrice().equals("0")) {
                  this.owner.voicetext3.setText("已开启通知");
                  return;
               } else {
                  this.owner.voicetext3.setText(((AccountData)this.owner.list.get(0)).getWordchatPrice() + "金币/条");
                  return;
               }
            }
         } else {
            // With an empty price list, every text not showing a closed label becomes the free
            // label. This includes voicetext3, which in the non-empty branch shows the
            // notification label for a price of "0".
            if(!this.owner.voicetext1.getText().toString().equals("已关闭接听")) {
               this.owner.voicetext1.setText("免费");
            }

            if(!this.owner.voicetext2.getText().toString().equals("已关闭接听")) {
               this.owner.voicetext2.setText("免费");
            }

            if(!this.owner.voicetext3.getText().toString().equals("已关闭通知")) {
               this.owner.voicetext3.setText("免费");
            }
         }
         return;
      case 212:
         // User info is reloaded before the reply is parsed, so the page refreshes whatever the
         // outcome. A JSON reply whose "success" is "1" gives the success toast, and any other
         // value gives the busy toast. Unparsable JSON or a missing key only prints a stack trace
         // and shows no toast. Cases 213 and 214 repeat this exactly.
         this.owner.loadUserInfo();
         this.owner.sourceTag = (String)message.obj;
         this.owner.result2 = null;

         try {
            this.owner.result2 = new JSONObject(this.owner.sourceTag);
            LogDetect.b(LogDetect.DataType.specialType, "删除成功_____： ", this.owner.result2.getString("success"));
            if(this.owner.result2.getString("success").equals("1")) {
               Toast.makeText(this.owner.context, R.string.config_sucess, Toast.LENGTH_SHORT).show();
               return;
            }

            Toast.makeText(this.owner.context, R.string.system_busy, Toast.LENGTH_SHORT).show();
            return;
         } catch (JSONException e) {
            e.printStackTrace();
         }
         return;
      case 213:
         this.owner.loadUserInfo();
         this.owner.sourceTag = (String)message.obj;
         this.owner.result2 = null;

         try {
            this.owner.result2 = new JSONObject(this.owner.sourceTag);
            LogDetect.b(LogDetect.DataType.specialType, "删除成功_____： ", this.owner.result2.getString("success"));
            if(this.owner.result2.getString("success").equals("1")) {
               Toast.makeText(this.owner.context, R.string.config_sucess, Toast.LENGTH_SHORT).show();
               return;
            }

            Toast.makeText(this.owner.context, R.string.system_busy, Toast.LENGTH_SHORT).show();
            return;
         } catch (JSONException e) {
            e.printStackTrace();
         }
         return;
      case 214:
         this.owner.loadUserInfo();
         this.owner.sourceTag = (String)message.obj;
         this.owner.result2 = null;

         try {
            this.owner.result2 = new JSONObject(this.owner.sourceTag);
            LogDetect.b(LogDetect.DataType.specialType, "删除成功_____： ", this.owner.result2.getString("success"));
            if(this.owner.result2.getString("success").equals("1")) {
               Toast.makeText(this.owner.context, R.string.config_sucess, Toast.LENGTH_SHORT).show();
               return;
            }

            Toast.makeText(this.owner.context, R.string.system_busy, Toast.LENGTH_SHORT).show();
            return;
         } catch (JSONException e) {
            e.printStackTrace();
         }
         return;
      case 220:
         // The reply "0" means the status change failed, and any other string means success, shown
         // as a centred toast. Either way the switches are made clickable again, user info is
         // reloaded and the loading dialog is dismissed.
         this.owner.videoPriceText = (String)message.obj;
         this.owner.loadUserInfo();
         this.owner.setSwitchesClickable();
         LogDetect.b(LogDetect.DataType.specialType, "状态修改提交结果", this.owner.videoPriceText);
         if(this.owner.videoPriceText.equals("0")) {
            Toast.makeText(this.owner.context, R.string.config_fail, Toast.LENGTH_SHORT).show();
         } else {
            Toast successToast = Toast.makeText(this.owner.context, R.string.config_sucess, Toast.LENGTH_SHORT);
            successToast.setGravity(Gravity.CENTER, 0, 0);
            successToast.show();
         }

         this.owner.loadingDialog.dismiss();
         return;
      // Any other what value is ignored.
      default:
         return;
      }
   }
}
