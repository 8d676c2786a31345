/*
 * When a popup on GukeActivity closes, sets the window alpha back to 1 (fully opaque) and adds the
 * dim-behind flag.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener3 implements PopupWindow.OnDismissListener {

    final GukeActivity activity;

    PopupDismissListener3(GukeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The alpha change is written back through setAttributes so the window picks it up.
        activity.getWindow().setAttributes(lp);
    }
}
