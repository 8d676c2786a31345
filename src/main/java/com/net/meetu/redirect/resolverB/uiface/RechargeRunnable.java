/*
 * Runnable that opens the owner's no-balance popup anchored on its listView, passing on the value
 * it was built with.
 */
package com.net.meetu.redirect.resolverB.uiface;

/**
 * Opened from a call that ran short of coins ("fromGuke"): shows the no-balance popup once the
 * screen has laid out.
 */
class RechargeRunnable implements Runnable {
    final Recharge_love_bean_01198 owner;
    final int val;

    RechargeRunnable(Recharge_love_bean_01198 owner, int val) {
        this.owner = owner;
        this.val = val;
    }

    @Override
    public void run() {
        owner.showNoBalancePopup(owner.listView, val);
    }
}
