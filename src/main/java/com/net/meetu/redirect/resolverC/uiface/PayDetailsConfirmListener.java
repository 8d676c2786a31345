/*
 * Confirms the year/month picker popup of Pay_details_01201. It copies the picked values into the
 * owner's text views and date string, hides the current results, reloads them through loadDetails
 * and shows a completion toast.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.util.ToastUtil;

class PayDetailsConfirmListener implements android.view.View.OnClickListener {
    final Pay_details_01201 owner;

    PayDetailsConfirmListener(Pay_details_01201 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int year = owner.yearPicker.getValue();
        int month = owner.monthPicker.getValue();
        // The pickers are read before dismissing, so their values are captured while the popup
        // still exists.
        owner.popup.dismiss();
        owner.yearText.setText(year + "");
        owner.monthText.setText(month + "");
        // Month is not zero-padded and the day is fixed at 0, so month 5 gives a string ending in
        // "-5-0".
        owner.date = year + "-" + month + "-0";
        LogDetect.b(LogDetect.DataType.basicType, "时间——time", owner.date);
        LogDetect.b(LogDetect.DataType.basicType, "用户id——user_id", Util.userid);
        // Both views are hidden before loadDetails so the previous month's rows are not shown
        // while new data loads.
        owner.listView.setVisibility(View.GONE);
        owner.showLayout.setVisibility(View.GONE);
        owner.loadDetails();
        ToastUtil.show(owner.getApplicationContext(), owner.getString(R.string.select_complete_txt));
    }

}
