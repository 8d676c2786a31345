/*
 * Dismiss listener for the SettingsPage popup: when the popup closes it sets the alpha of the
 * window returned by w() back to 1 and adds FLAG_DIM_BEHIND.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 设置页面弹框关闭事件
 */
class PopupDismissListener4 implements PopupWindow.OnDismissListener {
    private final SettingsPage popupOwner;

    PopupDismissListener4(SettingsPage popupOwner) {
        this.popupOwner = popupOwner;
    }

    @Override
    public void onDismiss() {
        //弹框关闭后恢复窗口透明度
        WindowManager.LayoutParams lp = popupOwner.w().getWindow().getAttributes();
        lp.alpha = 1f;
        popupOwner.w().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Changing lp alone has no visible effect; the window only picks up the new alpha when the
        // attributes are written back here.
        popupOwner.w().getWindow().setAttributes(lp);
    }
}
