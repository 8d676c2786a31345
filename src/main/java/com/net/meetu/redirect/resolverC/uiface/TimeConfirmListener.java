/*
 * Confirms a year and month chosen on two NumberPickers of an income_detail_01201 activity. It
 * closes the picker popup, shows the choice, and stores it as a year-month string in yearMonth. It
 * then hides the income list and content and calls loadSumMoney before showing a completion toast.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.util.ToastUtil;

class TimeConfirmListener implements View.OnClickListener {
    final income_detail_01201 activity;
    
    TimeConfirmListener(income_detail_01201 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        int year = activity.yearPicker.getValue();
        int month = activity.monthPicker.getValue();
        
        // Months below 10 get a leading zero, so month 3 gives "03" while month 11 stays "11". The
        // month label itself shows the unpadded number.
        if (month < 10) {
            activity.monthStr = "0" + month;
        } else {
            activity.monthStr = month + "";
        }

        activity.pickerPopup.dismiss();

        activity.yearText.setText(year + "");
        activity.monthText.setText(month + "");
        activity.yearMonth = year + "-" + activity.monthStr;

        LogDetect.b(LogDetect.DataType.basicType, "时间——time", activity.yearMonth);
        LogDetect.b(LogDetect.DataType.basicType, "用户id——user_id", Util.userid);

        activity.incomeList.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
        activity.loadSumMoney();
        ToastUtil.show(activity.getApplicationContext(), activity.getString(R.string.select_complete_txt));
    }
}
