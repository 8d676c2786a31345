/*
 * When the popup closes, sets the host window's alpha back to fully opaque. setAttributes must
 * follow, because changing the fetched LayoutParams alone does not update the window.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final CallingFragment2 owner;

    PopupDismissListener2(CallingFragment2 owner) {
        this.owner = owner;
    }

    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.getActivity().getWindow().getAttributes();
        lp.alpha = 1.0F;
        owner.getActivity().getWindow().addFlags(2);
        owner.getActivity().getWindow().setAttributes(lp);
    }
}
