/*
 * Closes Seek_tease_01196A's chargePopup and opens my_wallet_01182 with "style" set to "钱包".
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;

class SeekWalletClickListener implements View.OnClickListener {final Seek_tease_01196A seekTease;SeekWalletClickListener(Seek_tease_01196A seekTease) {
this.seekTease = seekTease;
}




public void onClick(View paramView) {
this.seekTease.chargePopup.dismiss();
Intent intent = new Intent();
intent.setClass(this.seekTease, my_wallet_01182.class);
intent.putExtra("style", "钱包");
this.seekTease.startActivity(intent);
// Unlike the other wallet listeners, this one also finishes the calling activity after the wallet
// screen is started.
this.seekTease.finish();
}
}
