/*
 * Copies the text chosen in a PickView into the WalletPage field Mprice, replacing any earlier
 * choice.
 */
package com.net.meetu.redirect.resolverC.uiface;

import com.net.meetu.redirect.resolverA.interface4.PickView;

class PickViewResultListener implements PickView.OnSelectListener {
    final WalletPage f;
    PickViewResultListener(WalletPage fragment) { this.f = fragment; }
    @Override
    public void onSelect(String text) {
                f.Mprice = text;

        }

}
