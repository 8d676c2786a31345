/*
 * Lists the current user's payment records for one month. The screen starts at the present year
 * and month and builds date as year-month-0 from them. loadDetails shows a loading dialog and runs
 * a CashRequest on a new thread, reporting to PayDetailsMessageHandler. Tapping the month row
 * opens a popup with year and month pickers. Its listener classes receive this activity and share
 * the package-visible fields popup, yearPicker, monthPicker, yearText, monthText and date with it.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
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
import app.adapter.PayAdapter;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.RecordData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

public class Pay_details_01201 extends Activity implements View.OnClickListener{
	ListView listView;
	private LinearLayout backButton;
	LinearLayout showLayout;
	TextView yearText;
	TextView monthText;
	TextView payMoneyText;
	private RelativeLayout yueLayout;
	ArrayList<RecordData> dataList = new ArrayList<RecordData>();
	PayAdapter adapter;
	/**
	 * Year and month joined with "-" and ending in "-0"; the month is not zero-padded, so March
	 * gives "3".
	 */
	String date;
	String statuString;
	private CashRequest loader;
	private Thread loaderThread;
	private Handler handler = new PayDetailsMessageHandler(this);
	//popwindow的定义
	PopupWindow popup;
	NumberPicker yearPicker;
	NumberPicker monthPicker;

	private NumberPicker.OnValueChangeListener valueChangeListener = new PayDetailsValueListener(this);

	private String getCurrentMonth(){
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0 for January, so 1 is added to get 1 to 12.
		int month = c.get(Calendar.MONTH)+1;
		return month+"";
	}

	private String getCurrentYear(){
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		return year +"";
	}

	/**
	 * Package visible so that picker listeners can run it again. The loading dialog is shown
	 * before the thread starts, and each call starts a new thread with user id and date in that
	 * order.
	 */
	final void loadDetails()
	{
       Util.getInstance().ShowLoadingDialog(this);

		String[] parms = {
				Util.userid,//user_id
				date//time
		};
		loader = new CashRequest("pay_details_search", parms, handler);
		loaderThread = new Thread(loader.taskRunner);
		loaderThread.start();
	}

	/**
	 * Builds the picker popup with years 1900 to 2100 and months 1 to 12, starting at the given
	 * values. It dims the window to 0.4 alpha and wires the cancel, confirm, dismiss and touch
	 * listeners to this activity.
	 */
	private void showYearMonthPicker(View parent, int year, int month) {
		View contentView = LayoutInflater.from(this).inflate(R.layout.yearmonth_select_01201, null);
		TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
		cancel.setOnClickListener(new PayDetailsDismissListener(this));
		LogDetect.b(LogDetect.DataType.specialType, "Create_running_group_activity_01198——（）：", "时间--------");
		TextView sure = (TextView) contentView.findViewById(R.id.tv_sure);
		yearPicker =(NumberPicker) contentView.findViewById(R.id.year_wheel);
		yearPicker.setMaxValue(2100);
		yearPicker.setMinValue(1900);
		yearPicker.setValue(year);
		yearPicker.setFocusable(true);     //获取焦点
		yearPicker.setFocusableInTouchMode(true);     //获取焦点
		yearPicker.setOnValueChangedListener(valueChangeListener);
		monthPicker =(NumberPicker) contentView.findViewById(R.id.month_wheel);
		monthPicker.setMaxValue(12);
		monthPicker.setMinValue(1);
		monthPicker.setValue(month);
		monthPicker.setFocusable(true);     //获取焦点
		monthPicker.setFocusableInTouchMode(true);     //获取焦点
		monthPicker.setOnValueChangedListener(valueChangeListener);
		//修改numberPicker控件中的分割线的颜色
		setPickerDividerColor(yearPicker, Color.parseColor("#FFD101"));
		setPickerDividerColor(monthPicker, Color.parseColor("#FFD101"));
		sure.setOnClickListener(new PayDetailsConfirmListener(this));
		popup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popup.setFocusable(true);
		//设置背景半透明
		WindowManager.LayoutParams params1 = this.getWindow().getAttributes();
		params1.alpha = 0.4f;
		this.getWindow().setAttributes(params1);
		popup.setBackgroundDrawable(new BitmapDrawable(null, ""));

		//设置位置
		WindowManager manager=(WindowManager)this. getSystemService(Context. WINDOW_SERVICE);
		int i2=manager.getDefaultDisplay().getWidth()/2;
		int i3=popup.getWidth()/ 2;
		popup.showAtLocation(parent, Gravity.CENTER,0+252,0);
		popup.setOnDismissListener(new PayDetailsDismissListener2(this));
		contentView.setOnTouchListener(new PayDetailsTouchListener(this));

	}

	/**
	 * Finds NumberPicker's declared field "mSelectionDivider" by reflection and replaces it with a
	 * plain color drawable. The loop stops after the first match. If no such field exists nothing
	 * changes, and an IllegalAccessException is only printed.
	 */
	public static void setPickerDividerColor(NumberPicker picker, int color) {
		Field[] pickerFields = NumberPicker.class.getDeclaredFields();
		for (Field pf : pickerFields) {
			if (pf.getName().equals("mSelectionDivider")) {
				pf.setAccessible(true);
				try {
					ColorDrawable colorDrawable = new ColorDrawable(color);
					pf.set(picker,colorDrawable);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}


	/**
	 * Sizes the list to the sum of all row heights, plus count minus one dividers and the vertical
	 * padding. For example, two rows of 50 px with a 1 px divider give 101 px.
	 */
	public void setListViewHeight(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			// listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// 计算子项View 的宽高
			listItem.measure(1, 1);
			// 统计所有子项的总高度
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + listView.getPaddingTop() + listView.getPaddingBottom();
		listView.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.back:
			this.finish();
			break;
		case R.id.yue:
			// Seeds the pickers from the shown texts, which must hold whole numbers as onCreate
			// sets them.
			int year =  Integer.parseInt(yearText.getText().toString());
			int month = Integer.parseInt(monthText.getText().toString());
			showYearMonthPicker(yueLayout,year, month);
			break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_detail_01201);
		LogDetect.b(LogDetect.DataType.basicType, "加载布局Pay_details_01201", "开始");

		backButton =(LinearLayout) findViewById(R.id.back);
		showLayout = (LinearLayout) findViewById(R.id.show);
		backButton.setOnClickListener(this);
		yearText = (TextView) findViewById(R.id.year);
		monthText = (TextView) findViewById(R.id.month);

		payMoneyText = (TextView) findViewById(R.id.paymoney);

		listView = (ListView) findViewById(R.id.list);
		yueLayout = (RelativeLayout) findViewById(R.id.yue);
		yueLayout.setOnClickListener(this);

		yearText.setText(getCurrentYear());
		monthText.setText(getCurrentMonth());
		// Built from the same current year and month shown above, so the first query matches the
		// texts.
		date = getCurrentYear()+"-"+getCurrentMonth()+"-0";

		LogDetect.b(LogDetect.DataType.basicType, "时间——time", date);
		LogDetect.b(LogDetect.DataType.basicType, "用户id——user_id", Util.userid);
		// Runs last, after every view is bound, so the handler finds them in place.
		loadDetails();
	}
}
