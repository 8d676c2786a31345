/*
 * Confirm handler for the amount popup: writes the owner's current selectedAidou into aidouText,
 * then closes the popup.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class AidouConfirmClick implements View.OnClickListener {

    final ChatSettingsFragment owner;

    AidouConfirmClick(ChatSettingsFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View arg0) {
        // String concatenation turns a null selectedAidou into the text "null" instead of
        // throwing.
        owner.aidouText.setText(owner.selectedAidou+"");
        owner.aidouPopup.dismiss();
    }
}
