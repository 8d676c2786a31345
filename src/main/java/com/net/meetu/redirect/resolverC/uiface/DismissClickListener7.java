/*
 * Click listener that closes the given MyPageFragment's popupWindow whenever the bound view is
 * clicked.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class DismissClickListener7 implements View.OnClickListener {
    final MyPageFragment dialog;

    DismissClickListener7(MyPageFragment trigger) {
        this.dialog = trigger;
    }

    @Override
    public void onClick(View view) {
        dialog.popupWindow.dismiss();
    }
}
