package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener7 implements PopupWindow.OnDismissListener {
    final personal_information_01215 activity;

    PopupDismissListener7(personal_information_01215 personalInformation) {
        this.activity = personalInformation;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        this.activity.getWindow().addFlags(2);
        this.activity.getWindow().setAttributes(lp);
    }
}
