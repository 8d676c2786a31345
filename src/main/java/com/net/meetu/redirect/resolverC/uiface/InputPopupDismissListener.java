/*
 * Restores the host activity's window to full opacity when the input popup closes. The params from
 * getAttributes are changed in place, and setAttributes must be called for the new alpha and flag
 * to apply.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class InputPopupDismissListener implements PopupWindow.OnDismissListener {
    final RecommendFragment3 owner;

    InputPopupDismissListener(RecommendFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        owner.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        owner.getActivity().getWindow().setAttributes(lp);
    }
}
