/*
 * Province picker listener for the profile edit screen. Picking a real province stores it and
 * resets both the stored city and the city picker to a single "不限" (no limit) entry selected at
 * index 0. Picking "不限" only resets the province and leaves the city picker as it is.
 */
package com.net.meetu.redirect.resolverB.uiface;

import com.net.meetu.redirect.resolverA.interface4.PickView;

import java.util.ArrayList;
import java.util.List;

class EditDataPickListener implements PickView.OnSelectListener {
    EditDataPickListener(renzheng_edit_ziliao_01182 renzheng_edit_ziliao_01182) {
        this.owner = renzheng_edit_ziliao_01182;
    }

    @Override
    public void onSelect(String text)
    {
        if(!text.toString().equals("不限"))
        {
            owner.selectedProvince=text.toString();
            owner.selectedCity="不限";
            List<String> maxList = new ArrayList();
            maxList.add("不限");
            owner.cityPicker.setData(maxList);
            owner.cityPicker.setSelected(0);
        }else{
            owner.selectedProvince="不限";

        }

    }

    private final renzheng_edit_ziliao_01182 owner;
}
