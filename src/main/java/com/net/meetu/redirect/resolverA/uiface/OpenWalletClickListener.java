/*
 * Click handler that closes the charge popup and then starts my_wallet_01182 from the gift panel's
 * activity, passing a fixed "style" extra.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

class OpenWalletClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        owner.chargePopup.dismiss();
        // The intent is stored in the manager's shared intent field, replacing any earlier one
        // before the activity is launched with it.
        owner.intent = new Intent();
        owner.intent.setClass(owner.activity, com.net.meetu.redirect.resolverC.uiface.my_wallet_01182.class);
        owner.intent.putExtra("style", "\u94B1\u5305");
        owner.activity.startActivity(owner.intent);
    }

    OpenWalletClickListener(GiftPanelManager giftPanel) {
        owner = giftPanel;
    }

    final GiftPanelManager owner;
}
