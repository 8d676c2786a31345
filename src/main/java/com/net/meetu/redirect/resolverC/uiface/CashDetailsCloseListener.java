/*
 * Click handler for the cancel control in the year-month popup; it dismisses the activity's
 * monthPopup and changes nothing else.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class CashDetailsCloseListener implements View.OnClickListener {
    final Cash_details_01201 activity;

    CashDetailsCloseListener(Cash_details_01201 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.monthPopup.dismiss();
    }
}
