package com.net.meetu.redirect.resolverC.uiface;

import android.widget.NumberPicker;

/**
 * NumberPicker listener for Cash_details_01201 that keeps the activity but ignores every value
 * change.
 */
class PickerValueListener implements NumberPicker.OnValueChangeListener {
    final Cash_details_01201 cashDetails;


    PickerValueListener(Cash_details_01201 activity) {
        this.cashDetails = activity;
    }


    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }
}
