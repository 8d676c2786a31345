/*
 * Returns income_detail_01201's window to full opacity when its picker popup is dismissed. It also
 * sets the dim-behind flag, then writes the changed attributes back.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Brings the income details window back to full opacity when its picker popup closes.
 */
class IncomeDetailDismissListener implements PopupWindow.OnDismissListener {
    final income_detail_01201 activity;

    IncomeDetailDismissListener(income_detail_01201 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Attribute changes take effect only once they are passed back through setAttributes.
        activity.getWindow().setAttributes(lp);
    }
}
