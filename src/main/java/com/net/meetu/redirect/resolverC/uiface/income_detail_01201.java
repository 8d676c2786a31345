/*
 * Activity showing a user's income for a chosen year and month. onCreate fills the year and month
 * labels from today's date and builds a year-MM key in yearMonth. It then starts a "sum_money"
 * CashRequest on a new thread, and loadIncomeList does the same for "search_income_list". Each
 * request hands its result to IncomeDetailHandler through handler. Tapping the month row opens a
 * popup with year and month NumberPickers, whose confirm, cancel, dismiss and touch events are
 * handled by separate listener classes that hold this activity.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.Gravity;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.CashRequest;
import app.adapter.IncomeAdapter2;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.RecordData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

public class income_detail_01201 extends Activity implements View.OnClickListener {
   IncomeAdapter2 incomeAdapter;
   String monthStr;
   PopupWindow pickerPopup;
   TextView yearText;
   NumberPicker monthPicker;
   TextView monthText;
   TextView payMoneyText;
   NumberPicker yearPicker;
   ListView incomeList;
   private LinearLayout backButton;
   private RelativeLayout monthRow;
   LinearLayout contentLayout;
   /**
    * Receives the results of both CashRequest tasks; it is built at field initialisation with this
    * activity as its target.
    */
   private Handler handler = new IncomeDetailHandler(this);
   private NumberPicker.OnValueChangeListener pickerListener = new NoOpValueChangeListener(this);
   private CashRequest sumTask;
   private CashRequest searchTask;
   /**
    * Holds only the most recent thread, because each load starts a new one and overwrites this
    * reference.
    */
   private Thread worker;
   ArrayList<RecordData> incomeItems;
   String yearMonth;

   public income_detail_01201() {
      // Starts as an empty list, so income rows can be read before any result arrives.
      this.incomeItems = new ArrayList();
   }

   private String getCurrentMonth() {
      // Calendar field 2 is MONTH, which counts from zero, hence the +1. March gives "3", with no
      // zero padding.
      return "" + (Calendar.getInstance().get(2) + 1);
   }

   private void showYearMonthPicker(View anchor, int year, int month) {
      View popupView = LayoutInflater.from(this).inflate(R.layout.yearmonth_select_01201, null);
      ((TextView)popupView.findViewById(R.id.tv_cancel)).setOnClickListener(new IncomeDismissClickListener(this));
      LogDetect.b(LogDetect.DataType.specialType, "Create_running_group_activity_01198——（）：", "时间--------");
      TextView sureButton = (TextView)popupView.findViewById(R.id.tv_sure);
      this.yearPicker = (NumberPicker)popupView.findViewById(R.id.year_wheel);
      // The year wheel spans 1900 to 2100 and the month wheel spans 1 to 12, and both start at the
      // values passed in from the labels.
      this.yearPicker.setMaxValue(2100);
      this.yearPicker.setMinValue(1900);
      this.yearPicker.setValue(year);
      this.yearPicker.setFocusable(true);
      this.yearPicker.setFocusableInTouchMode(true);
      this.yearPicker.setOnValueChangedListener(this.pickerListener);
      this.monthPicker = (NumberPicker)popupView.findViewById(R.id.month_wheel);
      this.monthPicker.setMaxValue(12);
      this.monthPicker.setMinValue(1);
      this.monthPicker.setValue(month);
      this.monthPicker.setFocusable(true);
      this.monthPicker.setFocusableInTouchMode(true);
      this.monthPicker.setOnValueChangedListener(this.pickerListener);
      setDividerColor(this.yearPicker, Color.parseColor("#FFD101"));
      setDividerColor(this.monthPicker, Color.parseColor("#FFD101"));
      sureButton.setOnClickListener(new TimeConfirmListener(this));
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the final true makes the
      // popup focusable so it takes key and touch input.
      this.pickerPopup = new PopupWindow(popupView, -1, -2, true);
      this.pickerPopup.setFocusable(true);
      WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
      // Alpha 0.4 dims the whole activity window behind the popup while it is shown.
      attributes.alpha = 0.4F;
      this.getWindow().setAttributes(attributes);
      this.pickerPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
      int halfScreenWidth = ((WindowManager)this.getSystemService("window")).getDefaultDisplay().getWidth() / 2;
      int halfPopupWidth = this.pickerPopup.getWidth() / 2;
      // The popup is shifted 252 px right of centre.
      this.pickerPopup.showAtLocation(anchor, Gravity.CENTER, 252, 0);
      // The popup's dismissal is handled by IncomeDetailDismissListener, and touches on its
      // content by DismissOnTouchListener.
      this.pickerPopup.setOnDismissListener(new IncomeDetailDismissListener(this));
      popupView.setOnTouchListener(new DismissOnTouchListener(this));
   }

   // Recolors the picker's selection divider through its private mSelectionDivider field.
   public static void setDividerColor(NumberPicker picker, int color) {
      // The field is found by name among NumberPicker's declared fields. If no field has that
      // name, the loop ends without any change. An access failure is only printed, and the loop
      // stops at the first match.
      Field[] fields = NumberPicker.class.getDeclaredFields();
      int length = fields.length;

      for(int index = 0; index < length; ++index) {
         Field field = fields[index];
         if(field.getName().equals("mSelectionDivider")) {
            field.setAccessible(true);

            try {
               field.set(picker, new ColorDrawable(color));
            } catch (IllegalAccessException e) {
               e.printStackTrace();
            }
            break;
         }
      }

   }

   private String getCurrentYear() {
      // Calendar field 1 is YEAR, returned as text such as a four-digit year.
      return "" + Calendar.getInstance().get(1);
   }

   final void loadIncomeList() {
      // Both requests send the user id first and the year-MM key second, and each runs its
      // taskRunner on a fresh thread so the network work stays off the calling thread.
      String[] params = new String[]{Util.userid, this.yearMonth};
      this.searchTask = new CashRequest("search_income_list", params, this.handler);
      this.worker = new Thread(this.searchTask.taskRunner);
      this.worker.start();
   }

   final void loadSumMoney() {
      String[] params = new String[]{Util.userid, this.yearMonth};
      this.sumTask = new CashRequest("sum_money", params, this.handler);
      this.worker = new Thread(this.sumTask.taskRunner);
      this.worker.start();
   }

   /**
    * Sets the list's height to fit every row: the sum of measured row heights, plus one divider
    * between each pair of rows, plus top and bottom padding. Three 100 px rows with a 2 px divider
    * and 10 px padding each give 300 + 4 + 20 = 324. measure(1, 1) passes specs in UNSPECIFIED
    * mode, so rows take their natural height. A null adapter leaves the height unchanged.
    */
   public void setListViewHeight(ListView listView) {
      ListAdapter adapter = listView.getAdapter();
      if(adapter != null) {
         int totalHeight = 0;

         for(int index = 0; index < adapter.getCount(); ++index) {
            View item = adapter.getView(index, (View)null, listView);
            item.measure(1, 1);
            totalHeight += item.getMeasuredHeight();
         }

         ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
         layoutParams.height = totalHeight + listView.getDividerHeight() * (-1 + adapter.getCount()) + listView.getPaddingTop() + listView.getPaddingBottom();
         listView.setLayoutParams(layoutParams);
      }
   }

   @Override
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.back:
         this.finish();
         return;
      case R.id.yue:
         // The picker starts from the numbers currently shown in the labels, which hold plain
         // digits such as "3" rather than "03".
         int year = Integer.parseInt(this.yearText.getText().toString());
         int month = Integer.parseInt(this.monthText.getText().toString());
         this.showYearMonthPicker(this.monthRow, year, month);
         return;
      default:
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.income_detail_01201);
      LogDetect.b(LogDetect.DataType.basicType, "加载布局income_detail_01201", "开始");
      this.backButton = (LinearLayout)this.findViewById(R.id.back);
      this.contentLayout = (LinearLayout)this.findViewById(R.id.show);
      this.backButton.setOnClickListener(this);
      this.yearText = (TextView)this.findViewById(R.id.year);
      this.monthText = (TextView)this.findViewById(R.id.month);
      this.payMoneyText = (TextView)this.findViewById(R.id.paymoney);
      this.incomeList = (ListView)this.findViewById(R.id.list);
      this.monthRow = (RelativeLayout)this.findViewById(R.id.yue);
      this.monthRow.setOnClickListener(this);
      this.yearText.setText(this.getCurrentYear());
      this.monthText.setText(this.getCurrentMonth());
      int month = Integer.parseInt(this.getCurrentMonth());
      // Months below 10 are zero-padded for the request key, so month 3 gives monthStr "03" and a
      // yearMonth ending in "-03".
      if(month < 10) {
         this.monthStr = "0" + month;
      } else {
         this.monthStr = month + "";
      }

      this.yearMonth = this.getCurrentYear() + "-" + this.monthStr;
      LogDetect.b(LogDetect.DataType.basicType, "时间——time", this.yearMonth);
      LogDetect.b(LogDetect.DataType.basicType, "用户id——user_id", Util.userid);
      // Only the sum request starts here; onCreate never calls loadIncomeList.
      this.loadSumMoney();
   }
}
