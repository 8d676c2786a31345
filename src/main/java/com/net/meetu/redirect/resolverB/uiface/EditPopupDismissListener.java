/*
 * Runs when a popup on the profile editing screen closes: window alpha goes back to 1.0,
 * FLAG_DIM_BEHIND is added, and the attributes are reapplied so the window picks up both changes.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class EditPopupDismissListener implements PopupWindow.OnDismissListener {
    final renzheng_edit_ziliao_01182 owner;

    EditPopupDismissListener(renzheng_edit_ziliao_01182 activity) {
        this.owner = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = this.owner.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        this.owner.getWindow().addFlags(2);
        this.owner.getWindow().setAttributes(attributes);
    }
}
