/*
 * City picker listener that stores the selected string in Perfect_data_01198.city exactly as
 * given, including the fixed option string that FilterPickListener inserts at index 2.
 */
package com.net.meetu.redirect.resolverA.uiface;

class SelectedValueListener implements com.net.meetu.redirect.resolverA.interface4.PickView.OnSelectListener {

    @Override
    public void onSelect(String s) {
        owner.city = s;
    }

    SelectedValueListener(Perfect_data_01198 perfect_data_01198) {
        owner = perfect_data_01198;
    }

    final Perfect_data_01198 owner;
}
