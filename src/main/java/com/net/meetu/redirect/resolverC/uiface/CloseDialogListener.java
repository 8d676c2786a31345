/*
 * Click listener that dismisses the host RecommendFragment's popupWindow, which must already exist
 * when the click arrives.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final RecommendFragment host;

    CloseDialogListener(RecommendFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.popupWindow.dismiss();
    }
}
