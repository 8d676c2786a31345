/*
 * Popup dismiss listener for the gift panel that sets the hosting activity's window alpha to 1.0
 * and adds window flag 2. It then writes the changed attributes back, so the window is fully
 * opaque after the popup closes.
 */
package com.net.meetu.redirect.resolverA.uiface;

class WalletPopupDismissListener implements android.widget.PopupWindow.OnDismissListener {

    @Override
    public void onDismiss() {
        android.view.WindowManager.LayoutParams layoutparams = owner.activity.getWindow().getAttributes();
        layoutparams.alpha = 1.0F;
        owner.activity.getWindow().addFlags(2);
        owner.activity.getWindow().setAttributes(layoutparams);
    }

    WalletPopupDismissListener(GiftPanelManager giftPanel) {
        owner = giftPanel;
    }

    final GiftPanelManager owner;
}
