/*
 * Commits the place chosen in the picker popup: province and city are stored joined with no
 * separator, shown in cityText with a space between them, and then the popup closes.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class ConfirmSelectionClickListener implements View.OnClickListener {
    final renzheng_edit_ziliao_01182 activity;

    ConfirmSelectionClickListener(renzheng_edit_ziliao_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // For example, province "A" and city "B" give selectedDistrict "AB" while the text shows
        // "A B".
        activity.selectedDistrict = activity.selectedProvince + activity.selectedCity;
        activity.cityText.setText(activity.selectedProvince + " " + activity.selectedCity);
        activity.popupWindow.dismiss();
    }
}
