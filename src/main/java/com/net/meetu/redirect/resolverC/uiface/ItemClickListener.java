/*
 * Confirms the choice in SettingsPage's dialog. It closes the dialog, then either requests payment
 * or compares the selected value with a level derived from durationMinutes. That comparison
 * decides between a price tip and starting the call.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

class ItemClickListener implements View.OnClickListener{
	final SettingsPage settingsPage;

	ItemClickListener(SettingsPage settingsPage) {
		this.settingsPage = settingsPage;
	}

	@Override
	public void onClick(View v) {
		int timeLevel=0;//通话时长

		LogDetect.b(LogDetect.DataType.specialType,"mitem： ", settingsPage.selectedValue);
		settingsPage.dialog.dismiss();

		//判断主播
		if(!"1".equals(Util.iszhubo) && !"0".equals(settingsPage.selectedValue) ) {//发起方为普通用户且发起费用不为0
			settingsPage.requestPayment(settingsPage.params);
		} else {
			// Minutes map to levels as follows: 0–180 gives 1, 181–1000 gives 2, 1001–4000 gives
			// 3, 4001–6000 gives 4, and anything above 6000 or negative gives 5. For example, 750
			// minutes gives level 2.
			if (settingsPage.durationMinutes >= 0 && settingsPage.durationMinutes <= 30){
				timeLevel = 1;
			}
			else if (settingsPage.durationMinutes > 30 && settingsPage.durationMinutes <= 60){
				timeLevel = 1;
			}
			else if (settingsPage.durationMinutes > 60 && settingsPage.durationMinutes <= 180){
				timeLevel = 1;
			}
			else if (settingsPage.durationMinutes > 180 && settingsPage.durationMinutes <= 600){
				timeLevel = 2;
			}
			else if (settingsPage.durationMinutes > 600 && settingsPage.durationMinutes <= 1000){
				timeLevel = 2;
			}
			else if (settingsPage.durationMinutes > 1000 && settingsPage.durationMinutes <= 2000){
				timeLevel = 3;
			}
			else if (settingsPage.durationMinutes > 2000 && settingsPage.durationMinutes <= 4000){
				timeLevel = 3;
			}
			else if (settingsPage.durationMinutes > 4000 && settingsPage.durationMinutes <= 6000){
				timeLevel = 4;
			}else{
				timeLevel = 5;
			}

			// selectedValue must parse as an int. With level 2, a value of 3 shows the price tip
			// in mode 2, while 2 or lower starts the call directly.
			if(Integer.parseInt(settingsPage.selectedValue) > timeLevel){//否则显示价格提示框
				settingsPage.showPriceTip(settingsPage.params,2);
			}else{
				settingsPage.startCall();
			}
		}
	}
}
