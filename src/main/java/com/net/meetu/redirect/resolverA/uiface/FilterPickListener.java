/*
 * Province picker listener that stores the chosen province and, for a real province, refills the
 * city picker with that province's cities and resets the city choice.
 */
package com.net.meetu.redirect.resolverA.uiface;

import java.util.ArrayList;
import java.util.List;

class FilterPickListener implements com.net.meetu.redirect.resolverA.interface4.PickView.OnSelectListener {

    @Override
    public void onSelect(String s) {
        // Picking the fixed option string sets only the province and leaves the city list and city
        // value as they were.
        if (!s.toString().equals("\u4E0D\u9650"))
        {
            owner.province = s.toString();
            owner.city = "\u4E0D\u9650";
            ArrayList arraylist = new ArrayList();
            List list = com.net.meetu.redirect.resolverA.interface4.RemoteDataParser.getCitiesByProvince(s);
            // The fixed option is inserted at index 2 and then selected, so the picker and the
            // city field both hold it after a province change.
            list.add(2, "\u4E0D\u9650");
            owner.pickerCity.setData(list);
            owner.pickerCity.setSelected(2);
        } else
        {
            owner.province = "\u4E0D\u9650";
        }
    }

    FilterPickListener(Perfect_data_01198 perfect_data_01198) {
        owner = perfect_data_01198;
    }

    final Perfect_data_01198 owner;
}
