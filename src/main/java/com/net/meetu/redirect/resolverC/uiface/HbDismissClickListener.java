/*
 * Click handler that closes the GoddessRecommendFragment's popupWindow by calling dismiss, with no
 * further action or navigation.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class HbDismissClickListener implements View.OnClickListener {
    final GoddessRecommendFragment host;

    HbDismissClickListener(GoddessRecommendFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.popupWindow.dismiss();
    }
}
