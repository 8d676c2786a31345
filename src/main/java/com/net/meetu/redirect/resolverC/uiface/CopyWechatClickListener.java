/*
 * Handles the copy button of the owner's contact popup. It copies the trimmed text of weixinText
 * to the clipboard, tries to launch an external app through a hard-coded launcher component, and
 * shows a long toast if that app is not installed. The popup in myWindow is dismissed in both
 * cases.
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

class CopyWechatClickListener implements android.view.View.OnClickListener {
    final Aipeng_lianxikefu_01215 owner;

    CopyWechatClickListener(Aipeng_lianxikefu_01215 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed, so surrounding spaces in the displayed value never reach the
        // clipboard.
        ClipData mClipData = ClipData.newPlainText("Label", owner.weixinText.getText().toString().trim());
        ClipboardManager cm = (ClipboardManager) owner.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy happens before the try block, so the text stays on the clipboard even when the
        // launch below fails.
        cm.setPrimaryClip(mClipData);
        try {
            LogDetect.b(LogDetect.DataType.specialType, "showPopupspWindow1——01215：", owner.weixinText.getText().toString().trim());
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the external app in its own task rather than on top of the owner's
            // back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            owner.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(owner.context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_LONG).show();
        }

        // Runs after either branch, so the popup closes whether or not the launch succeeded.
        owner.myWindow.dismiss();
    }
}
