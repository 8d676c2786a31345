/*
 * Resets the RecommendFragment2 host window's alpha to 1 when a popup using this listener is
 * dismissed, then writes the attributes back so the window redraws undimmed.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;

class AlphaRestoreDismissListenerCc implements android.widget.PopupWindow.OnDismissListener {
    final RecommendFragment2 owner;

    AlphaRestoreDismissListenerCc(RecommendFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp3 = owner.getActivity().getWindow().getAttributes();
        lp3.alpha = 1f;
        owner.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Without this call the alpha change on lp3 would not be applied to the window.
        owner.getActivity().getWindow().setAttributes(lp3);
    }
}
