/*
 * Picker listener for the profile editing screen. With index 1 it stages the chosen text in
 * tempAge, which ConfirmClickListener later copies to ageText; with any other index the selection
 * is ignored.
 */
package com.net.meetu.redirect.resolverB.uiface;

import com.net.meetu.redirect.resolverA.interface4.PickView;

class PickResultCallback implements PickView.OnSelectListener {
    final int index;
    final renzheng_edit_ziliao_01182 owner;

    PickResultCallback(renzheng_edit_ziliao_01182 activity, int i) {
        this.owner = activity;
        this.index = i;
    }

    @Override
    public void onSelect(String text) {
        if (this.index == 1) {
            this.owner.tempAge = text;
        }
    }
}
