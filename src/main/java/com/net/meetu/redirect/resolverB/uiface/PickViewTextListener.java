/*
 * City picker listener for the profile edit screen. Each selection is stored as-is in
 * selectedCity, which EditDataPickListener resets to "不限" when the province changes.
 */
package com.net.meetu.redirect.resolverB.uiface;

import com.net.meetu.redirect.resolverA.interface4.PickView;

class PickViewTextListener implements PickView.OnSelectListener {
    PickViewTextListener(renzheng_edit_ziliao_01182 renzheng_edit_ziliao_01182) {
        this.owner = renzheng_edit_ziliao_01182;
    }

    @Override
    public void onSelect(String text) {
        owner.selectedCity = text;
    }

    private final renzheng_edit_ziliao_01182 owner;
}
