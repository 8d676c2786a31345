/*
 * Fills the owner's cityValue text with the address chosen in a three-level picker, looking up
 * each level in the owner's nested lists by the selected positions and joining the three strings
 * with no separator.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class AddressPickerListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
    final personal_information_01215 owner;

     AddressPickerListener(personal_information_01215 associatedInstance) {
        owner = associatedInstance;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置

        String tx = owner.provinces.get(options1).getTitle()
                + owner.cities.get(options1).get(option2)
                + owner.districts.get(options1).get(option2).get(options3);

        owner.cityValue.setText(tx);
    }
}
