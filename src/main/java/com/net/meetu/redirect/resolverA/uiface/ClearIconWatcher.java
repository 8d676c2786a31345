/*
 * Text watcher that shows the phone field's clear button while the field holds text and hides it
 * once the field is empty.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.text.Editable;

class ClearIconWatcher implements android.text.TextWatcher {

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // This reads the field itself, not the callback arguments, so the button always matches
        // the current contents; for example, deleting the last digit gives length 0, which sets
        // the button to GONE.
        if (owner.phoneInput.getText().toString().length() > 0)
        {
            owner.deletePhoneButton.setVisibility(View.VISIBLE);
        } else
        {
            owner.deletePhoneButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    ClearIconWatcher(Phone_register_login_01198 phone_register_login_01198) {
        owner = phone_register_login_01198;
    }

    final Phone_register_login_01198 owner;
}
