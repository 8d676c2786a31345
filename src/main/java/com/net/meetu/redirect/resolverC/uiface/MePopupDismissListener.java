/*
 * When the complaint screen's popup is dismissed, sets the window alpha back to 1 and adds the
 * dim-behind flag. It then writes the params back with setAttributes so that the change takes
 * effect.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class MePopupDismissListener implements PopupWindow.OnDismissListener {
    final ComplaintActivity owner;

    MePopupDismissListener(ComplaintActivity owner) {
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
