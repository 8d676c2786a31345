/*
 * Handles a click in the fragment's chargePopup by closing the popup and opening my_wallet_01182,
 * replacing the fragment's launchIntent on each click.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;

class AipengWalletClickListener implements View.OnClickListener {final Aipeng_fragement_01198 fragment;AipengWalletClickListener(Aipeng_fragement_01198 paramaipeng_fragement_01198) {
this.fragment = paramaipeng_fragement_01198;
}




public void onClick(View paramView) {
this.fragment.chargePopup.dismiss();
this.fragment.launchIntent = new Intent();
this.fragment.launchIntent.setClass(this.fragment, my_wallet_01182.class);
// Passes "钱包" under the key "style", the same extra the Personal and Seek wallet listeners send,
// so keep them in step.
this.fragment.launchIntent.putExtra("style", "钱包");
this.fragment.startActivity(this.fragment.launchIntent);
}
}
