/*
 * Click handler that closes the activity's popup first and then finishes the activity, so the
 * popup window does not outlive the activity.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {
    final Identity_approve_01196 activity;

    DismissAndFinishListener(Identity_approve_01196 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.finish();
    }
}
