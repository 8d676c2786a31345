/*
 * Resets the AddressSelectListener host window's alpha to 1 when a popup using this listener is
 * dismissed, writing the attributes back so the window is shown undimmed again.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;

class AlphaRestoreDismissListenerOb implements android.widget.PopupWindow.OnDismissListener {
    final AddressSelectListener owner;

    AlphaRestoreDismissListenerOb(AddressSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp3 = owner.getActivity().getWindow().getAttributes();
        lp3.alpha = 1f;
        owner.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Writing back is what applies the new alpha; editing lp3 alone changes nothing on screen.
        owner.getActivity().getWindow().setAttributes(lp3);
    }
}
