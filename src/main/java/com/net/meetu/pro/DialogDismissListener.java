/*
 * Click handler that only dismisses the activity's shared popupWindow, whatever view was clicked.
 */
package com.net.meetu.pro;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    DialogDismissListener(splashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupWindow.dismiss();
    }

    final splashactivity activity;
}
