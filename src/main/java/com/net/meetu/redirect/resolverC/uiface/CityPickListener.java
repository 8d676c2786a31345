/*
 * Stores each city the PickView reports in MyPageFragment.selectedCity, replacing any earlier
 * choice.
 */
package com.net.meetu.redirect.resolverC.uiface;

import com.net.meetu.redirect.resolverA.interface4.PickView;

class CityPickListener implements PickView.OnSelectListener {
    final MyPageFragment owner;

    CityPickListener(MyPageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSelect(String selected) {
        owner.selectedCity = selected;
    }
}
