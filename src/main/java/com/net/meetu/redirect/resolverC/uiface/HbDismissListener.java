/*
 * Runs when the fragment's popup closes. It sets the host activity's window alpha back to 1, adds
 * the dim-behind flag and re-applies the attributes. getActivity() must return the activity, so
 * the fragment has to be attached when this runs.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class HbDismissListener implements PopupWindow.OnDismissListener {
    final GoddessRecommendFragment host;

    HbDismissListener(GoddessRecommendFragment host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {

        WindowManager.LayoutParams lp = host.getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        host.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        host.getActivity().getWindow().setAttributes(lp);
    }
}
