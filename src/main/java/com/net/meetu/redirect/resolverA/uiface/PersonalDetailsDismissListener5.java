/*
 * Dismiss listener that resets the activity window's alpha to 1 and adds FLAG_DIM_BEHIND once the
 * popup closes.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PersonalDetailsDismissListener5 implements PopupWindow.OnDismissListener {

    private final Personal_details_01198 activity;

    PersonalDetailsDismissListener5(Personal_details_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The edited params take effect only when passed back through setAttributes.
        activity.getWindow().setAttributes(lp);
    }
}
