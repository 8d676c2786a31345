/*
 * Click handler that only dismisses the activity's popup and leaves the activity open, unlike
 * DismissAndFinishListener.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class DismissClickListener5 implements View.OnClickListener {
    final Identity_approve_01196 activity;

    DismissClickListener5(Identity_approve_01196 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
