/*
 * Handles the become-VIP button in RecommendFragment's not-VIP popup. It closes the popup, then
 * stores an intent for my_wallet_01182 with style set to vip in the fragment's intent field and
 * starts it, using the fragment's context.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;

/**
 * 成为VIP: closes the not-VIP popup and opens my_wallet_01182 with style "vip".
 */
class BecomeVipClickListener implements View.OnClickListener {
    final RecommendFragment owner;

    BecomeVipClickListener(RecommendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.popupWindow.dismiss();
        owner.intent = new Intent();
        owner.intent.setClass(owner.context, my_wallet_01182.class);
        owner.intent.putExtra("style", "vip");
        owner.startActivity(owner.intent);
    }
}
