/*
 * Runnable that toggles the soft keyboard through the InputMethodManager taken from the given
 * view's context.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final ChatActivity_service activity;
    final View view;

    ShowKeyboardRunnable(ChatActivity_service activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
