/*
 * When a popup on Personal_details_01198 closes, reads the window attributes, sets alpha back to
 * 1.0, adds FLAG_DIM_BEHIND and writes the attributes back with setAttributes.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PersonalDetailsDismissListener3 implements PopupWindow.OnDismissListener {
    final Personal_details_01198 activity;

    PersonalDetailsDismissListener3(Personal_details_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(attributes);
    }
}
