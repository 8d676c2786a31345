/*
 * Confirms a voice price choice by first closing the price popup. It then saves the price through
 * updateVoicePrice when Util.vip is 1 or the picked price is 0, and otherwise shows the
 * not-set-price popup.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

import com.net.meetu.classroot.util.Util;

class VipCheckClickListener implements View.OnClickListener {
    final WalletPage owner;

    VipCheckClickListener(WalletPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pricePopup.dismiss();
        if ("1".equals(Util.vip) || "0".equals(owner.pricenum)) {
            owner.updateVoicePrice();
        } else {
            owner.showNotSetPricePopup(owner.voicetext1);
        }
    }
}
