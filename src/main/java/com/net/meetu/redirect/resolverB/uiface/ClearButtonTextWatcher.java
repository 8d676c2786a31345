package com.net.meetu.redirect.resolverB.uiface;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows ChatActivity_KF's clear button while the watched text is non-empty
 * and hides it when the text is empty.
 */
class ClearButtonTextWatcher implements TextWatcher {
    final ChatActivity_KF chatActivity;

    ClearButtonTextWatcher(ChatActivity_KF chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Only the length is tested, so text made only of spaces still shows the button. GONE
        // rather than INVISIBLE also frees the button's layout space.
        if (s.length() != 0) {
            chatActivity.clearButton.setVisibility(View.VISIBLE);
        } else {
            chatActivity.clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
