/*
 * Sets My_likeme_01196A's window alpha back to 1 when its popup closes. The attributes are read,
 * changed and then written back with setAttributes, because editing the returned object alone does
 * not update the window.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class LikemeDismissListener implements PopupWindow.OnDismissListener {
    final My_likeme_01196A activity;

    LikemeDismissListener(My_likeme_01196A activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = activity.getWindow()
                .getAttributes();
        attributes.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(attributes);
    }
}
