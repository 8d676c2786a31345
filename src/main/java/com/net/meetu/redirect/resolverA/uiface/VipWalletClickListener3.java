/*
 * Click handler that starts my_wallet_01182 with style set to vip and only afterwards dismisses
 * the popup. It uses a local Intent instead of the activity's intent field.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;

class VipWalletClickListener3 implements View.OnClickListener {

    private final My_visitor_01196A activity;

    VipWalletClickListener3(My_visitor_01196A activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,my_wallet_01182.class);
        intent.putExtra("style", "vip");
        activity.startActivity(intent);
        activity.popupWindow.dismiss();
    }
}
