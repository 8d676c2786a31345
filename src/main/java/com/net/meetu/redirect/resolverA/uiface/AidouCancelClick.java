/*
 * Closes the amount popup of the owning ChatSettingsFragment without copying the picked value into
 * its text field.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class AidouCancelClick implements View.OnClickListener {

    final ChatSettingsFragment owner;

    AidouCancelClick(ChatSettingsFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View arg0) {
        owner.aidouPopup.dismiss();
    }
}
