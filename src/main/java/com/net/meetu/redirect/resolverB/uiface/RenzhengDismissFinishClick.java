/*
 * On click, dismisses the popup and then finishes the renzheng_nvshen_01182 activity, so the popup
 * is removed before the activity's window goes away.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class RenzhengDismissFinishClick implements View.OnClickListener {
    final renzheng_nvshen_01182 activity;

    RenzhengDismissFinishClick(renzheng_nvshen_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        activity.finish();
    }
}
