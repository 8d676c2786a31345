/*
 * Closes the RecommendFragment2 popup and opens the wallet screen, passing "vip" under the style
 * extra.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;

class VipWalletClickListener implements View.OnClickListener {
    final RecommendFragment2 owner;

    VipWalletClickListener(RecommendFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.popupWindow.dismiss();
        // The intent is stored on the owner instead of in a local variable, replacing any intent
        // kept there before.
        owner.launchIntent = new Intent();
        owner.launchIntent.setClass(owner.context, my_wallet_01182.class);
        owner.launchIntent.putExtra("style", "vip");
        owner.startActivity(owner.launchIntent);
    }
}
