/*
 * Handles the confirm button of the WalletPage price popup. After closing it, a user who is not
 * VIP and picked a non-zero price is shown the not-set-price popup; everyone else goes straight to
 * updateChatPrice.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

class VipPayClickListener implements View.OnClickListener {
    final WalletPage owner;

    VipPayClickListener(WalletPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pricePopup.dismiss();
        LogDetect.b(LogDetect.DataType.specialType, "mitem： ", owner.Mprice);
        // Constant-first equals tolerates null values; for example vip "0" with price "5" shows
        // the popup, while price "0" or vip "1" updates the price.
        if (!"1".equals(Util.vip) && !"0".equals(owner.Mprice)) {
            owner.showNotSetPricePopup(owner.voicetext1);
        } else
            owner.updateChatPrice();
    }
}
