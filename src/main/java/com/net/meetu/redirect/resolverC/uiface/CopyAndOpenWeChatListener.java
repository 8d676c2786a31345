/*
 * Copies the displayed WeChat ID to the clipboard and tries to open WeChat's launcher screen so
 * the user can paste it there. The owner's popup is closed afterwards whether or not WeChat could
 * be opened.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;

class CopyAndOpenWeChatListener implements View.OnClickListener {


	    final about_us_01215 owner;


	    CopyAndOpenWeChatListener(about_us_01215 owner) {
	          this.owner = owner;
	    }

@Override
public void onClick(View v)
{
	// The copy happens before the try block, so the text stays on the clipboard even when
	// launching WeChat fails.
	ClipData clipData1 = ClipData.newPlainText("Label", owner.weixinhaoText.getText().toString().trim());
	ClipboardManager clipboardManager = (ClipboardManager) owner.getSystemService(Context.CLIPBOARD_SERVICE);
	clipboardManager.setPrimaryClip(clipData1);
	try {
		LogDetect.log(LogDetect.DataType.specialType,"showPopupspWindow1——01215：", owner.weixinhaoText.getText().toString().trim());

		Intent intent = new Intent(Intent.ACTION_MAIN);
		ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Starts WeChat in its own task rather than on top of this app's back stack.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(cmp);
		owner.startActivity(intent);


	} catch (ActivityNotFoundException e) {
		// An explicit component that is not installed raises ActivityNotFoundException, and the
		// toast tells the user to install WeChat first.
		Toast.makeText(owner.context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_LONG).show();
	}
	owner.popupWindow.dismiss();



}

}
