/*
 * When a PaySelectActivity popup closes, this sets the activity window's alpha back to 1 so the
 * window is fully opaque again.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PaySelectPopupRestoreListener implements PopupWindow.OnDismissListener {
    final PaySelectActivity f;
    PaySelectPopupRestoreListener(PaySelectActivity fragment) { this.f = fragment; }
    @Override
    public void onDismiss() {
                // 关闭PopupWindow 时，恢复原来的透明度
                WindowManager.LayoutParams lp = f.getWindow().getAttributes();
                lp.alpha = 1f;
                f.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // The alpha change only reaches the window when the attributes object is passed
                // back through setAttributes.
                f.getWindow().setAttributes(lp);
            }


}
