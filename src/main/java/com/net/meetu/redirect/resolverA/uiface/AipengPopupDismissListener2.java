/*
 * Dismiss listener that restores the owner's window after a popup closes and then opens the about
 * popup directly, using the anchor view and the two strings captured at construction.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

class AipengPopupDismissListener2 implements PopupWindow.OnDismissListener {

    private final Aipeng_fragement_01198 owner;
    private final View anchor;
    private final String first;
    private final String second;

    AipengPopupDismissListener2(Aipeng_fragement_01198 owner, View anchor, String first, String second) {
        this.owner = owner;
        this.anchor = anchor;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.getWindow().getAttributes();
        lp.alpha = 1f;
        owner.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The alpha change reaches the window only through setAttributes, and it is applied before
        // the next popup opens.
        owner.getWindow().setAttributes(lp);
        owner.showAboutPopup(anchor, first, second);
    }
}
