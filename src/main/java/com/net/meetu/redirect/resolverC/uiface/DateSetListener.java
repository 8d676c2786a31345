/*
 * Handles the date chosen in the income page's date picker. It turns the year and month into a
 * query month, shows them in the page's year and month texts, and asks for that month's income
 * list and total. It writes pickedDate, normalizedDate and queryMonth on the activity reached
 * through the outer click listener, and sets queryMonth before loadTotalMoney reads it.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.adapter.MsgRequest;

import com.net.meetu.classroot.util.Util;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final DateClickListener outer;

    DateSetListener(DateClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months start at zero, hence month + 1; the trailing newline is removed by the
        // whitespace strip on the next line.
        outer.activity.pickedDate = String.format("%d-%d\n", year, (month + 1));
        outer.activity.normalizedDate = outer.activity.pickedDate.replaceAll("\\s*", "");
        // With a four-digit year, the length tells single-digit months from double-digit ones:
        // March gives Y-3, six characters, and is sent as Y-03. Any other length does nothing.
        if (outer.activity.normalizedDate.length() == 6){
            String resultYear = outer.activity.normalizedDate.substring(0,4);
            String resultMonth = outer.activity.normalizedDate.substring(5,6);
            outer.activity.monthText.setText(resultMonth);
            outer.activity.yearText.setText(resultYear);
            outer.activity.queryMonth = (resultYear) + "-0" + (resultMonth);
            String[] incomeParams = {Util.userid,outer.activity.queryMonth};
            MsgRequest incomeRequest = new MsgRequest("select_income", incomeParams, outer.activity.handler);
            Thread incomeThread = new Thread(incomeRequest.taskRunner);
            incomeThread.start();
            outer.activity.loadTotalMoney();
        } else if (outer.activity.normalizedDate.length() == 7){
            String resultYear = outer.activity.normalizedDate.substring(0,4);
            String resultMonth = outer.activity.normalizedDate.substring(5,7);
            outer.activity.monthText.setText(resultMonth);
            outer.activity.yearText.setText(resultYear);
            outer.activity.queryMonth = (resultYear) + "-" + (resultMonth);
            String[] incomeParams = {Util.userid,outer.activity.queryMonth};
            MsgRequest incomeRequest = new MsgRequest("select_income", incomeParams, outer.activity.handler);
            Thread incomeThread = new Thread(incomeRequest.taskRunner);
            incomeThread.start();
            outer.activity.loadTotalMoney();
        }
    }
}
