/*
 * Restores the host fragment's activity window when a popup closes. It reads the window
 * attributes, sets alpha back to 1, adds FLAG_DIM_BEHIND and writes the attributes back.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupAlphaResetListener implements PopupWindow.OnDismissListener {

    final GoddessRecommendFragment hostFragment;
    PopupAlphaResetListener(GoddessRecommendFragment host){
        hostFragment = host;
    }

    @Override
    public void onDismiss() {
        // getActivity is called at dismiss time, so the host fragment must still be attached.
        WindowManager.LayoutParams lp = hostFragment.getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        hostFragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Changing lp alone has no effect until the attributes are written back to the window.
        hostFragment.getActivity().getWindow().setAttributes(lp);
    }
}
