package com.net.meetu.redirect.resolverC.uiface;

import android.widget.NumberPicker;

/**
 * The year/month pickers of income_detail_01201 report changes here; the values are read when the
 * choice is confirmed.
 */
class NoOpValueChangeListener implements NumberPicker.OnValueChangeListener {
    final income_detail_01201 activity;

    NoOpValueChangeListener(income_detail_01201 activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
    }
}
