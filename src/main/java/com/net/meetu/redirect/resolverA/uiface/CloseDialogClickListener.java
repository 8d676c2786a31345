/*
 * Click handler that only dismisses the gift panel manager's charge popup, with no navigation or
 * other side effect.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class CloseDialogClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        owner.chargePopup.dismiss();
    }

    CloseDialogClickListener(GiftPanelManager giftPanel) {
        owner = giftPanel;
    }

    final GiftPanelManager owner;
}
