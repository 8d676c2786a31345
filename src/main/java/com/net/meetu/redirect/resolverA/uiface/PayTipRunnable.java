/*
 * Runnable that opens the charge popup at the manager's anchorView and then shows a long toast
 * from the pay_tips_0 string.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.widget.Toast;

import com.meyou.pro.R;

class PayTipRunnable implements Runnable {

    private final GiftPanelManager holder;

    PayTipRunnable(GiftPanelManager holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.showChargePopup(holder.anchorView);
        Toast.makeText(holder.activity, R.string.pay_tips_0, Toast.LENGTH_LONG).show();
    }
}
