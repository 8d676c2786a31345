/*
 * Confirm button of the profile picker popup: with index 1 it copies the age that
 * PickResultCallback staged in tempAge into ageText, and it closes the popup for every index.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final int index;
    final renzheng_edit_ziliao_01182 owner;

    ConfirmClickListener(renzheng_edit_ziliao_01182 activity, int i) {
        this.owner = activity;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        if (this.index == 1) {
            this.owner.ageText.setText(this.owner.tempAge);
        }
        this.owner.popupWindow.dismiss();
    }
}
