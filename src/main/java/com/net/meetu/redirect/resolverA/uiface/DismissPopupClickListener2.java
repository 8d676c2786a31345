/*
 * Click listener that dismisses the popupWindow owned by quyuan_activity_01198, whichever view was
 * clicked; it holds only the activity reference.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class DismissPopupClickListener2 implements View.OnClickListener {
    final quyuan_activity_01198 activity;

    DismissPopupClickListener2(quyuan_activity_01198 quyuan_activity_01198) {
        this.activity = quyuan_activity_01198;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.popupWindow.dismiss();
    }
}
