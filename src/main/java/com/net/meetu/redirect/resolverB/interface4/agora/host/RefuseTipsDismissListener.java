/*
 * Runs when the refuse popup closes and sets the activity window's alpha back to 1.0, full
 * opacity.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Restores full window opacity when the refuse / answer popup closes.
 */
class RefuseTipsDismissListener implements PopupWindow.OnDismissListener {
    final CallingFragment2 owner;

    RefuseTipsDismissListener(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.activity.getWindow().getAttributes();
        lp.alpha = 1.0F;
        // Changing the LayoutParams copy has no effect until it is set back on the window.
        owner.activity.getWindow().setAttributes(lp);
    }
}
