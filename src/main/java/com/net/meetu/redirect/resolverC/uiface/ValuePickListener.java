/*
 * Stores the text chosen in the PickView as the wallet page's pricenum, which
 * VipCheckClickListener later compares with 0.
 */
package com.net.meetu.redirect.resolverC.uiface;

import com.net.meetu.redirect.resolverA.interface4.PickView;

class ValuePickListener implements PickView.OnSelectListener {
    final WalletPage owner;

    ValuePickListener(WalletPage owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String text) {
        owner.pricenum = text;
    }
}
