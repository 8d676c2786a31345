/*
 * Click handler that only dismisses the GoddessRecommendFragment's popupWindow and leaves every
 * other field of the fragment unchanged.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class HbCancelClickListener implements View.OnClickListener {
    final GoddessRecommendFragment host;

    HbCancelClickListener(GoddessRecommendFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.popupWindow.dismiss();
    }
}
