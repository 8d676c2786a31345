/*
 * Restores the owner's window to full opacity when its popup closes, then finishes the owner, so
 * every dismissal also ends that screen.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class IdentityApproveDismissListener implements PopupWindow.OnDismissListener {

    final Identity_approve_01196 owner;

    IdentityApproveDismissListener(Identity_approve_01196 owner2) {
        this.owner = owner2;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.getWindow().getAttributes();
        lp.alpha = 1f;
        // FLAG_DIM_BEHIND is added along with the alpha reset; the later setAttributes call is
        // what applies the new alpha.
        owner.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        owner.getWindow().setAttributes(lp);
        owner.finish();
    }
}
