/*
 * Shows the activity's send button while the input has any text and hides it when the input
 * becomes empty.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {
	final ChatActivity_KF activity;

	InputTextWatcher(ChatActivity_KF activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only onTextChanged acts. One character makes the button visible, and deleting back to
		// length 0 sets it to GONE, which also frees its layout space.
		if (s.length() != 0) {
			activity.sendButton.setVisibility(View.VISIBLE);
		} else {
			activity.sendButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
