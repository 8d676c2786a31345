/*
 * Dismiss listener that puts the renzheng_nvshen_01182 window back to alpha 1f and adds
 * FLAG_DIM_BEHIND.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class RenzhengDismissRestore implements PopupWindow.OnDismissListener {
    final renzheng_nvshen_01182 activity;

    RenzhengDismissRestore(renzheng_nvshen_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The alpha written to lp applies to the window only once setAttributes runs.
        activity.getWindow().setAttributes(lp);
    }
}
