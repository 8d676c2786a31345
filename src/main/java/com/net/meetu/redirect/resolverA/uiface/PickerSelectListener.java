/*
 * Turns the three indices chosen in the region picker into text from the activity's provinces,
 * cityNames and districtNames lists. These lists must be nested in the same order as the picker's
 * columns.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

import com.net.meetu.redirect.resolverA.interface3.ItemResponse;

import java.util.ArrayList;

class PickerSelectListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
   final Perfect_data_01198 activity;

   PickerSelectListener(Perfect_data_01198 activity) {
      this.activity = activity;
   }

   @Override
   public void onOptionsSelect(int provinceIndex, int cityIndex, int districtIndex, View view) {
      // For indices (0, 2, 1), the address is the label of province 0, city 2 of that province and
      // district 1 of that city, joined by single spaces.
      String address = ((ItemResponse)this.activity.provinces.get(provinceIndex)).getLabel() + " " + (String)((ArrayList)this.activity.cityNames.get(provinceIndex)).get(cityIndex) + " " + (String)((ArrayList)((ArrayList)this.activity.districtNames.get(provinceIndex)).get(cityIndex)).get(districtIndex);
      // selectedRegion leaves out the province and keeps only the city and district; ResultHandler
      // later sends it in the register parameters.
      this.activity.selectedRegion = (String)((ArrayList)this.activity.cityNames.get(provinceIndex)).get(cityIndex) + " " + (String)((ArrayList)((ArrayList)this.activity.districtNames.get(provinceIndex)).get(cityIndex)).get(districtIndex);
      this.activity.addressText.setText(address);
   }
}
