/*
 * Click listener that only dismisses the renzheng_nvshen_01182 activity's current popupWindow.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class RenzhengDismissClick implements View.OnClickListener {
    final renzheng_nvshen_01182 activity;

    RenzhengDismissClick(renzheng_nvshen_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
