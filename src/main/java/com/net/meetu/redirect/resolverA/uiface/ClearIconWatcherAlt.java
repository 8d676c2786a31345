/*
 * Text watcher that ties the visibility of the code field's clear button to whether that field has
 * any text, in the same way as the phone field.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.text.Editable;

class ClearIconWatcherAlt implements android.text.TextWatcher {

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // The check uses the field's current text, not the changed range in the arguments; for
        // example, typing one digit into an empty field gives length 1, which makes the button
        // VISIBLE.
        if (owner.codeInput.getText().toString().length() > 0)
        {
            owner.deleteCodeButton.setVisibility(View.VISIBLE);
        } else
        {
            owner.deleteCodeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    ClearIconWatcherAlt(Phone_register_login_01198 phone_register_login_01198) {
        owner = phone_register_login_01198;
    }

    final Phone_register_login_01198 owner;
}
