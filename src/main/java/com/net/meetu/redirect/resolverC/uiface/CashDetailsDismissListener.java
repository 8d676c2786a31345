/*
 * Undoes the window dimming on a Cash_details_01201 activity when its popup closes. It sets the
 * window alpha back to 1, adds FLAG_DIM_BEHIND and writes the attributes back.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/** 弹窗关闭时恢复窗口透明度 */
class CashDetailsDismissListener implements PopupWindow.OnDismissListener {
    final Cash_details_01201 container;

    CashDetailsDismissListener(Cash_details_01201 activity) {
        this.container = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = container.getWindow().getAttributes();
        lp.alpha = 1f;
        container.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Changing lp alone does not redraw the window; setAttributes must run after the alpha
        // change for it to take effect.
        container.getWindow().setAttributes(lp);
    }
}
