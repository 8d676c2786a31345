/*
 * Opens a date picker over income_detail_page_01192 when the date bar is clicked, starting at
 * today's year, month and day. The picked date goes to DateSetListener, which is given this
 * listener so it can reach the activity.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * 点日期栏：弹出日期选择，选好的年月交给 DateSetListener 重新查询。
 */
class DateClickListener implements View.OnClickListener {
    final income_detail_page_01192 activity;

    DateClickListener(income_detail_page_01192 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DateSetListener(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
