/*
 * Closes the owner's popupWindow on click, reading the field at click time so whichever popup is
 * stored there then is the one dismissed.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class ObDismissClickListener implements android.view.View.OnClickListener {
    final AddressSelectListener owner;

    ObDismissClickListener(AddressSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.popupWindow.dismiss();
    }
}
