/*
 * When a goddess verification popup with this listener closes, restores full window opacity and
 * then finishes the activity, so dismissing the popup also leaves the verification screen.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class RealnameDismissListener implements PopupWindow.OnDismissListener {
    RealnameDismissListener(renzheng_nvshen_01182 owne) {this.owner = owne;}

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.getWindow().getAttributes();
        lp.alpha = 1f;
        owner.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        owner.getWindow().setAttributes(lp);
        owner.finish();
    }

    private final renzheng_nvshen_01182 owner;
}
