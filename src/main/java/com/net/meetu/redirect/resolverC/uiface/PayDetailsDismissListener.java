/*
 * Dismisses the owner's date-picker popup without applying the picked year and month.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class PayDetailsDismissListener implements android.view.View.OnClickListener {
    final Pay_details_01201 owner;

    PayDetailsDismissListener(Pay_details_01201 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.popup.dismiss();
    }
}
