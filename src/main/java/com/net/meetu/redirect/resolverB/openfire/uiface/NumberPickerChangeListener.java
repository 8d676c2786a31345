/*
 * Listener for NumberPicker value changes whose callback body is empty, so the old and new values
 * have no effect.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.widget.NumberPicker;

class NumberPickerChangeListener implements NumberPicker.OnValueChangeListener {
    final ChatActivity_KF activity;
    NumberPickerChangeListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i1) {
        // 值改变回调
    }
}
