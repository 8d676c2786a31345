/*
 * When a popup closes, sets the activity window's alpha back to fully opaque and adds window flag
 * 2. It then writes the changed attributes back, since the alpha edit on the fetched attributes
 * applies only once they are set on the window.
 */
package com.net.meetu.pro;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    PopupDismissListener(splashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.alpha = 1.0F;
        this.activity.getWindow().addFlags(2);
        this.activity.getWindow().setAttributes(attributes);
    }

    final splashactivity activity;
}
