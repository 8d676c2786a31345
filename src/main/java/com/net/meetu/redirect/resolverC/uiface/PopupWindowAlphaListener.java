/*
 * Once the popup of Aipeng_lianxikefu_01215 closes, brings that activity's window back to alpha 1
 * and re-adds the dim-behind flag. Both changes are applied with setAttributes.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupWindowAlphaListener implements PopupWindow.OnDismissListener {
    final Aipeng_lianxikefu_01215 owner;

    PopupWindowAlphaListener(Aipeng_lianxikefu_01215 owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.getWindow().getAttributes();
        lp.alpha = 1f;
        owner.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        owner.getWindow().setAttributes(lp);
    }
}
