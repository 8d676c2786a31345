/*
 * On popup dismissal, sets the host activity window's alpha back to fully opaque, adds
 * FLAG_DIM_BEHIND, then applies the attributes; the host must still be attached, because
 * getActivity() is dereferenced.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowAlphaResetListener2 implements PopupWindow.OnDismissListener {
    final RecommendFragment host;

    WindowAlphaResetListener2(RecommendFragment host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        Window window = host.getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        host.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }
}
