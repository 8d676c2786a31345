/*
 * Resets the recharge window's alpha to 1 when its popup closes. The attributes object is written
 * back with setAttributes, because changing it alone does not update the window, and
 * FLAG_DIM_BEHIND is added first.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 当Pop窗口关闭时响应
 */
class RechargeDismissListener2 implements PopupWindow.OnDismissListener {
    RechargeDismissListener2(Recharge_love_bean_01198 owne) {this.owner = owne;}

    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.getWindow().getAttributes();
        lp.alpha = 1f;
        owner.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        owner.getWindow().setAttributes(lp);
    }

    private final Recharge_love_bean_01198 owner;
}
