/*
 * Dismisses the popupWindow of the given MyPageFragment, which is read when the click happens.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MyPageFragment dialog;

    DismissClickListener(MyPageFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.popupWindow.dismiss();
    }
}
