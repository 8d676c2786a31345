/*
 * Closes the activity's kefuPopupWindow and then finishes the activity, so one tap removes both
 * the popup and the screen.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class DismissFinishListener implements View.OnClickListener {
    final Aipeng_lianxikefu_01215 activity;
    
    DismissFinishListener(Aipeng_lianxikefu_01215 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.kefuPopupWindow.dismiss();
        activity.finish();
    }
}
