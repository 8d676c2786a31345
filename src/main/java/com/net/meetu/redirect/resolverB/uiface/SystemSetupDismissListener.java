/*
 * Restores system_setup_boy_01182's window when one of its popups closes, setting alpha back to 1
 * and adding FLAG_DIM_BEHIND before the attributes are applied.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Restores the window alpha when system_setup_boy_01182's popups are
 * dismissed.
 */
class SystemSetupDismissListener implements PopupWindow.OnDismissListener {
    final system_setup_boy_01182 activity;

    SystemSetupDismissListener(system_setup_boy_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        // Changing the field alone does not update the window; setAttributes below applies it.
        lp.alpha = 1f;
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
