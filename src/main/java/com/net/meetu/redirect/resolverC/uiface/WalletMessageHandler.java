/*
 * On message 300, passes arg1, arg2 and obj to the fragment at index 2 as product info. It then
 * sets the pay title and moves both the ViewPager and the tab highlight to index 2. Other messages
 * are ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;

import com.meyou.pro.R;

/** 处理 300 消息：设置支付页参数并切换到支付页 */
class WalletMessageHandler extends Handler {
    final my_wallet_01182 wallet;

    WalletMessageHandler(my_wallet_01182 w) {
        this.wallet = w;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 300) {
            // Index 2 of wallet.fragments must be a PaySelectFragment, or the cast throws.
            PaySelectFragment paySelectFragment = (PaySelectFragment) wallet.fragments.get(2);
            // msg.obj must be an Integer to unbox to int.
            paySelectFragment.setProductInfo(msg.arg1, msg.arg2, (int) msg.obj);
            wallet.titleText.setText(R.string.pay_title_name);
            wallet.viewPager.setCurrentItem(2);
            wallet.selectTab(2);
        }
    }
}
