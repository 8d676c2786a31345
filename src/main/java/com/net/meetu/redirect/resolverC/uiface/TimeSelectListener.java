/*
 * Applies a year and month chosen in a popup to a cash details screen. It reads both pickers,
 * closes the popup, shows the values and sets queryDate before calling loadCashDetails. It then
 * logs and shows a completion toast.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.util.ToastUtil;

/**
 * 选择时间监听事件
 */
class TimeSelectListener implements View.OnClickListener {

    final Cash_details_01201 activity;
    TimeSelectListener(Cash_details_01201 host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        int year = activity.yearPicker.getValue();
        int month = activity.monthPicker.getValue();

        activity.monthPopup.dismiss();
        activity.yearText.setText(year + "");
        activity.monthText.setText(month + "");
        // The string is year-month-0 with no zero padding, built from the raw picker integers.
        activity.queryDate= year +"-" + month + "-" + 0;
        // queryDate is assigned just before this call, so the reload sees the new selection.
        activity.loadCashDetails();

        LogDetect.log(LogDetect.DataType.basicType,"时间——time",activity.queryDate);
        LogDetect.log(LogDetect.DataType.basicType,"用户id——user_id", Util.userid);
        ToastUtil.show(activity.getApplicationContext(),activity.getString(R.string.select_complete_txt));
    }
}
