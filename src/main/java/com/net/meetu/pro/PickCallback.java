/*
 * Picker selection callback that stores the chosen string as splashactivity's defaultAge when
 * built with field 1. Any other field value makes selections do nothing.
 */
package com.net.meetu.pro;

import com.net.meetu.redirect.resolverA.interface4.PickView;

class PickCallback implements PickView.OnSelectListener {
    final splashactivity activity;

    final int field;

    PickCallback(splashactivity activity, int field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public void onSelect(String value) {
        if(this.field == 1) {
            this.activity.defaultAge = value;
        }

    }
}
