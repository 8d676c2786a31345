/*
 * A popup dismiss listener that sets the Identity_approve_01196 window alpha back to full opacity.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 实名认证未通过的弹窗关闭时恢复窗口透明度，留在本页重新选取照片。
 */
class NotThroughDismissListener implements PopupWindow.OnDismissListener {
    final Identity_approve_01196 activity;

    NotThroughDismissListener(Identity_approve_01196 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        // The attributes are read, changed and written back, because changing the returned copy
        // alone does not update the window.
        activity.getWindow().setAttributes(lp);
    }
}
