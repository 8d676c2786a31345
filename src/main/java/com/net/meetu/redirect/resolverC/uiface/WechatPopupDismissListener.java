/*
 * Closes the owner's myWindow popup without copying anything or launching any app.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class WechatPopupDismissListener implements android.view.View.OnClickListener {
    final Aipeng_lianxikefu_01215 owner;

    WechatPopupDismissListener(Aipeng_lianxikefu_01215 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.myWindow.dismiss();
    }
}
