/*
 * NumberPicker value-change listener tied to a Pay_details_01201 activity. Its onValueChange body
 * is empty, so value changes have no effect here.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.widget.NumberPicker;

class PayDetailsValueListener implements NumberPicker.OnValueChangeListener {
    final Pay_details_01201 activity;
    
    PayDetailsValueListener(Pay_details_01201 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
    }
}
