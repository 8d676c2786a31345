/*
 * When a popup closes, resets the owner's window alpha to 1 and adds FLAG_DIM_BEHIND, so a window
 * dimmed for the popup returns to full opacity; unlike the identity variant, the owner keeps
 * running.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PersonalDetailsDismissListener implements PopupWindow.OnDismissListener {

    final Personal_details_01198 owner;

    PersonalDetailsDismissListener(Personal_details_01198 owner2) {
        this.owner = owner2;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.getWindow().getAttributes();
        lp.alpha = 1f;
        owner.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        owner.getWindow().setAttributes(lp);
    }
}
