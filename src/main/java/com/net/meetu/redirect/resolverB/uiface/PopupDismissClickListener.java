/*
 * Closes the activity's popupWindow on click; the field is read at click time, so whichever popup
 * was last assigned to it is the one closed.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final renzheng_edit_ziliao_01182 activity;

    PopupDismissClickListener(renzheng_edit_ziliao_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
