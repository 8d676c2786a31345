/*
 * Closes the profile editing popup without applying anything, so an age staged in tempAge never
 * reaches ageText.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final renzheng_edit_ziliao_01182 owner;

    DismissClickListener2(renzheng_edit_ziliao_01182 activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        this.owner.popupWindow.dismiss();
    }
}
