/*
 * Shows the chat send button while the input holds any text and hides it once the text is cleared.
 * It checks again on every change, and the before and after callbacks do nothing.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ServiceInputWatcher implements TextWatcher {
    final ChatActivity_service activity;

    ServiceInputWatcher(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (s.length() != 0) {
            activity.sendButton.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE also frees the button's space in the layout.
            activity.sendButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
