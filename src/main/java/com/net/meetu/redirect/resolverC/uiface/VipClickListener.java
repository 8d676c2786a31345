/*
 * Closes the WalletPage price popup and opens my_wallet_01182 with the extra "style" set to "vip".
 * The Intent is kept in the activity's intent field and launched from that activity.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;

class VipClickListener implements View.OnClickListener {
    final WalletPage activity;
    
    VipClickListener(WalletPage activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {

        activity.pricePopup.dismiss();

        activity.intent = new Intent();
        activity.intent.setClass(activity.context, my_wallet_01182.class);

        activity.intent.putExtra("style", "vip");
        activity.startActivity(activity.intent);
    }
}
