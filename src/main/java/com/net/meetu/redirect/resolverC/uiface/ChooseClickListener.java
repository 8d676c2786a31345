/*
 * Handles confirming the video price in WalletPage's price popup. The popup closes first. The
 * price is then saved if the user is VIP or the chosen price is "0"; otherwise the not-VIP prompt
 * is shown, anchored on voicetext2.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

import com.net.meetu.classroot.util.Util;

/**
 * 视频价格确认：与语音价格的 VipCheckClickListener 相同，VIP 或价格为 "0" 时提交，否则弹出非VIP提示。
 */
class ChooseClickListener implements View.OnClickListener {
    final WalletPage owner;

    ChooseClickListener(WalletPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pricePopup.dismiss();
        if ("1".equals(Util.vip) || "0".equals(owner.pricenum)) {
            owner.updateVideoPrice();
        } else {
            owner.showNotSetPricePopup(owner.voicetext2);
        }
    }
}
