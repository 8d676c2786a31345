/*
 * Restores the system_setup_girl_01182 window after its popup closes: alpha returns to 1.0 and the
 * dim-behind flag is added again.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class SetupPopupDismissListener2 implements PopupWindow.OnDismissListener {
    final system_setup_girl_01182 activity;

    SetupPopupDismissListener2(system_setup_girl_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // setAttributes is what applies the restored alpha to the window.
        activity.getWindow().setAttributes(params);
    }
}
