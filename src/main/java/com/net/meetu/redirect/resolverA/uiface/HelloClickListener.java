/*
 * Handles the say-hi tap on Personal_details_01198. It calls XmppInviteSender.sendNothing with
 * "打招呼" and records the greeting in the "personal" preferences. It then greys the icon and swaps
 * the layout's click handler to SendMessageClickListener2, so later taps take that path. Last, it
 * shows an AnimDialog that a DismissDialogRunnable closes after 800 ms.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverA.core.AnimDialog;
import app.chat.invite.XmppInviteSender;

class HelloClickListener implements View.OnClickListener {
final Personal_details_01198 personalDetails;

HelloClickListener (Personal_details_01198 paramPersonal_details_01198) {
this.personalDetails = paramPersonal_details_01198;
}


public void onClick(View paramView) {
//点击打招呼
XmppInviteSender sender = new XmppInviteSender(this.personalDetails.getApplicationContext(), this.personalDetails.userId, this.personalDetails.othersNickname, this.personalDetails.othersName);
sender.sendNothing("打招呼");
SharedPreferences sharedPreferences = this.personalDetails.getSharedPreferences("personal", 0);
SharedPreferences.Editor editor = sharedPreferences.edit();
// The key is userId plus "_hello", for example "42_hello" for user 42; commit writes
// synchronously.
editor.putInt(this.personalDetails.userId + "_hello", 1);//1打过招呼
editor.commit();
this.personalDetails.sayHiIcon.setBackgroundResource(R.mipmap.hi_gray);
this.personalDetails.sayHiLayout.setOnClickListener(new SendMessageClickListener2(this));
AnimDialog dialog = new AnimDialog(this.personalDetails);
dialog.show();
Handler handler = new Handler();
handler.postDelayed(new DismissDialogRunnable(this, dialog), 800L);
}
}
