/*
 * When the activity's popup closes, this restores the window to full opacity and opens
 * Aipeng_fragement_01198 with the "select" extra set to the "我的" tab. The intent is stored in
 * activity.pendingIntent, so it stays reachable from the activity after this callback returns.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.PopupWindow;

class DismissStartIntentListener implements PopupWindow.OnDismissListener {
    final Identity_approve_01196 activity;

    DismissStartIntentListener(Identity_approve_01196 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Changes made to the fetched attributes only take effect once they are passed back
        // through setAttributes.
        activity.getWindow().setAttributes(lp);
        activity.popupWindow.dismiss();
        // 启动 Aipeng_fragement_01198 并带上 "我的" 标签
        activity.pendingIntent = new Intent();
        activity.pendingIntent.setClass(activity, Aipeng_fragement_01198.class);
        activity.pendingIntent.putExtra("select", "我的");
        activity.startActivity(activity.pendingIntent);
    }
}
