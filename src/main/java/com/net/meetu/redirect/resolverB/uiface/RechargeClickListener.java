/*
 * Pay-now button of the payment popup: it dismisses the popup, then branches on the owner's
 * retryCount, which the option listeners set.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.PayUtil;

/**
 * 立即支付 in the payment popup: option 0 buys pid through Google Play, the others open the web
 * pay page for the price.
 */
class RechargeClickListener implements View.OnClickListener {
    final Recharge_love_bean_01198 owner;
    final String pid;
    final double price;
    final String type;

    RechargeClickListener(Recharge_love_bean_01198 owner, String pid, double price, String type) {
        this.owner = owner;
        this.pid = pid;
        this.price = price;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        owner.popupWindow.dismiss();
        // retryCount 0 takes the Google Play path with pid, and any other value opens the web pay
        // page with type.
        if (owner.retryCount == 0) {
            if (!PayUtil.DoGGPay(owner, pid)) {
                Toast.makeText(owner, R.string.webpay_fail, Toast.LENGTH_SHORT).show();
            }
        } else {
            // The price is truncated to an int, so 30.9 becomes the amount "30".
            owner.amount = String.valueOf((int) price);
            owner.OnOpenPayTmWebPage(null, type);
        }
    }
}
