/*
 * Closes the wallet's quitPopup and finishes the wallet activity. Before finishing, it starts
 * Aipeng_fragement_01198 with a select extra, but only if PushNotifier's unread count is exactly
 * 1.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.net.push.fcm.PushNotifier;
import com.net.meetu.redirect.resolverA.uiface.Aipeng_fragement_01198;

class MyWalletMineClickListenerB implements View.OnClickListener {
    final my_wallet_01182 wallet;

    MyWalletMineClickListenerB(my_wallet_01182 wallet) {
        this.wallet = wallet;
    }

    @Override
    public void onClick(View v) {
        wallet.quitPopup.dismiss();
        int unreadCount = PushNotifier.getUnreadCount();
        // Any other count, including 0, skips the new screen and goes straight to finish().
        if (1 == unreadCount) {
            wallet.intent = new Intent();
            wallet.intent.setClass(wallet, Aipeng_fragement_01198.class);
            wallet.intent.putExtra("select", "我的");
            wallet.startActivity(wallet.intent);
        }
        wallet.finish();
    }
}
