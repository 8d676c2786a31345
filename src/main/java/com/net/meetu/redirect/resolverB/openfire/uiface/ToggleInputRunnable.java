/*
 * Toggles the soft keyboard through the view's input method service: it is shown if hidden and
 * hidden if shown.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ToggleInputRunnable implements Runnable {
	final ChatActivity_KF activity;
	final View view;

	ToggleInputRunnable(ChatActivity_KF activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		((InputMethodManager) view
				.getContext()
				.getSystemService(
						Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(
						0,
						InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
