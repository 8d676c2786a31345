/*
 * Popup dismiss listener for Aipeng_fragement_01198 that sets the window alpha back to 1.0, adds
 * window flag 2 and reapplies the attributes. It then posts ShowPanelRunnable to the UI thread to
 * turn maleChooseFragment's menu visibility back on.
 */
package com.net.meetu.redirect.resolverA.uiface;

class PopupDismissHandler implements android.widget.PopupWindow.OnDismissListener {

    PopupDismissHandler(final Aipeng_fragement_01198 aipengFragement_01198) {
        owner = aipengFragement_01198;
    }

    @Override
    public void onDismiss() {
        android.view.WindowManager.LayoutParams layoutparams = owner.getWindow().getAttributes();
        layoutparams.alpha = 1.0F;
        owner.getWindow().addFlags(2);
        owner.getWindow().setAttributes(layoutparams);
        owner.runOnUiThread(new ShowPanelRunnable(this));
    }

    final Aipeng_fragement_01198 owner;
}
