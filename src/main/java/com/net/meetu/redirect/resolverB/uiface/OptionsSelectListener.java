/*
 * Fills cityText from a three-level region picker by joining the province title, city name and
 * district name with no separator. For example, picks (2, 0, 1) read provinces[2], cityNames[2][0]
 * and districtNames[2][0][1].
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import java.util.ArrayList;

import app.recharge.bills.BillResponse;

class OptionsSelectListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
    final renzheng_edit_ziliao_01182 owner;

    OptionsSelectListener(renzheng_edit_ziliao_01182 activity) {
        this.owner = activity;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        this.owner.cityText.setText(((BillResponse) this.owner.provinces.get(i)).getTitle() + ((String) ((ArrayList) this.owner.cityNames.get(i)).get(i2)) + ((String) ((ArrayList) ((ArrayList) this.owner.districtNames.get(i)).get(i2)).get(i3)));
    }
}
