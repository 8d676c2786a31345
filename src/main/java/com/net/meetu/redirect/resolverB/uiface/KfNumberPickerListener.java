/*
 * Implements the NumberPicker value-change callback for ChatActivity_KF with an empty body, so
 * changes do nothing; the chosen value is read on demand, as PhotoChargeClickListener does with
 * getValue.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.widget.NumberPicker;

class KfNumberPickerListener implements NumberPicker.OnValueChangeListener {
    final ChatActivity_KF activity;

    KfNumberPickerListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i1) {}
}
