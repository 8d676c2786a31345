/*
 * Runnable that toggles the soft keyboard through the InputMethodManager of the given view's
 * context.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowSoftInputRunnable implements Runnable {
    final ChatActivity_KF activity;
    final View view;

    ShowSoftInputRunnable(ChatActivity_KF activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, and
        // HIDE_NOT_ALWAYS is passed as the hide flag.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
