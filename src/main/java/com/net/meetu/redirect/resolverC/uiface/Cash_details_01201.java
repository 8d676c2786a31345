/*
 * Shows a user's cash records for one month across four filtered pages. onCreate wires the header,
 * tab views and clicks, builds queryDate from the current date, and starts a CashRequest on a
 * background thread with handler. CashDetailsHandler then fills cashList and the amount text, and
 * calls initViewPager to create one CashDetailsFragment per filter string. Tab clicks and page
 * swipes both end in updateTabSelection, which reads the parallel lists filled in initViews. The
 * yue row opens a year-month popup that dims the window; its listeners are separate classes that
 * use the package-private fields here.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.CashRequest;
import app.adapter.PayAdapter;

import com.google.android.material.tabs.TabLayout;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.RecordData;
import com.net.meetu.redirect.resolverC.interface4.FragmentTabNoDestroyAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class Cash_details_01201 extends FragmentActivity implements View.OnClickListener {
    private TabLayout tabLayout = null;
    private LinearLayout backButton;
    /**
     * Package-private views: CashDetailsHandler writes payMoneyText, and onClick parses yearText
     * and monthText to seed the picker.
     */
    TextView yearText;
    TextView monthText;
    TextView payMoneyText;
    private RelativeLayout balanceButton;
    private ListView listView;
    /**
     * Kept as fields so the activity holds the request task and thread that loadCashDetails
     * starts.
     */
    private CashRequest searchTask;
    private Thread searchThread;
    /**
     * Month string in the form year-month-0, without zero padding; month 7 gives ...-7-0. It is
     * built in initViews, sent by loadCashDetails and passed to every page fragment.
     */
    String queryDate;
    /**
     * Starts empty and is replaced by the list that CashDetailsHandler receives.
     */
    ArrayList<RecordData> cashList = new ArrayList<RecordData>();
    private PayAdapter pageAdapter;
    /**
     * Created anew on each showYearMonthPicker call; CashDetailsCloseListener dismisses it.
     */
    PopupWindow monthPopup;
    NumberPicker yearPicker;
    NumberPicker monthPicker;
    /**
     * Filter strings sent as the third query argument. loadCashDetails uses allFilter, and
     * initViewPager gives one to each fragment in tab order: all, pending, success, failed.
     */
    String allFilter = "全部";
    String pendingFilter = "提现中";
    String successFilter = "提现成功";
    String failedFilter = "提现失败";
    private RelativeLayout tabBarB;
    private RelativeLayout tabBarC;
    private RelativeLayout tabBarD;
    private RelativeLayout tabBarA;

    private ViewPager pagerView;
    private ArrayList<Fragment> fragments;
    private Context context;
    private ArrayList<View> pageViews;
    private View indicatorA;
    private View indicatorB;
    private View indicatorC;
    private View indicatorD;

    /**
     * Parallel lists filled in tab order A to D; updateTabSelection indexes tabTexts and
     * pageIndicatorViews by the ViewPager page number.
     */
    private List<TextView> tabTexts;
    private List<View> pageIndicatorViews;
    private List<LinearLayout> tabLayouts;
    private TextView tabTextA;
    private TextView tabTextB;
    private TextView tabTextC;
    private TextView tabTextD;

    // 标题设置本年本月
    private String getCurrentMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added: January gives 1. The string has no
        // leading zero, which both queryDate and the parseInt in onClick rely on.
        int month = c.get(Calendar.MONTH) + 1;//得到月的信息
        return month + "";
    }

    //获得当前年
    private String getCurrentYear() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);//得到年的信息
        return year + "";
    }

    //======================Handler================================
    private Handler handler = new CashDetailsHandler(this);

    /**
     * Runs the query on a new thread. handler was created with the activity on the main thread, so
     * CashDetailsHandler's view updates run there when code 100 arrives.
     */
    final void loadCashDetails() {
        // Argument order is user id, queryDate, filter. queryDate must already be set, which
        // onCreate ensures by calling initViews first.
        String[] search = {Util.userid, queryDate, allFilter};
        searchTask = new CashRequest("cash_details_search", search, handler);
        // Each call creates and starts a fresh thread from the task's runner.
        this.searchThread = new Thread(this.searchTask.taskRunner);
        this.searchThread.start();
    }

    private void initViews() {
        backButton = (LinearLayout) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        yearText = (TextView) findViewById(R.id.year);
        monthText = (TextView) findViewById(R.id.month);
        payMoneyText = (TextView) findViewById(R.id.paymoney);
        balanceButton = (RelativeLayout) findViewById(R.id.yue);
        balanceButton.setOnClickListener(this);
        yearText.setText(getCurrentYear());
        monthText.setText(getCurrentMonth());
        // Year and month here come from the same helpers as the header texts, so the query matches
        // what is displayed.
        queryDate = getCurrentYear() + "-" + getCurrentMonth() + "-0";
        LogDetect.b(LogDetect.DataType.basicType, "时间——time", queryDate);
        LogDetect.b(LogDetect.DataType.basicType, "用户id——user_id", Util.userid);

        //TabLayout 相关数据的实现
        tabTexts = new ArrayList<TextView>();
        pageIndicatorViews = new ArrayList<View>();
        tabLayouts = new ArrayList<LinearLayout>();

        tabTextA = (TextView) findViewById(R.id.t1);
        tabTextB = (TextView) findViewById(R.id.t2);
        tabTextC = (TextView) findViewById(R.id.t3);
        tabTextD = (TextView) findViewById(R.id.t4);


        LinearLayout L1 = (LinearLayout) findViewById(R.id.L1);
        LinearLayout L2 = (LinearLayout) findViewById(R.id.L2);
        LinearLayout L3 = (LinearLayout) findViewById(R.id.L3);
        LinearLayout L4 = (LinearLayout) findViewById(R.id.L4);

        indicatorA = findViewById(R.id.v1);
        indicatorB = findViewById(R.id.v2);
        indicatorC = findViewById(R.id.v3);
        indicatorD = findViewById(R.id.v4);


        // Insertion order fixes each tab's index: L1 is 0 through L4 is 3, matching the fragment
        // order in initViewPager and the cases in onClick.
        tabLayouts.add(L1);
        tabLayouts.add(L2);
        tabLayouts.add(L3);
        tabLayouts.add(L4);

        tabTexts.add(tabTextA);
        tabTexts.add(tabTextB);
        tabTexts.add(tabTextC);
        tabTexts.add(tabTextD);

        pageIndicatorViews.add(indicatorA);
        pageIndicatorViews.add(indicatorB);
        pageIndicatorViews.add(indicatorC);
        pageIndicatorViews.add(indicatorD);

        //点击事件的转化
        L1.setOnClickListener(this);
        L2.setOnClickListener(this);
        L3.setOnClickListener(this);
        L4.setOnClickListener(this);
        // Found here so tab clicks have a pager before the data arrives; initViewPager looks it up
        // again before setting the adapter.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        LogDetect.b(LogDetect.DataType.specialType, "initData----初始化-----", "initData");
    }

    //初始化分页的View
    ViewPager viewPager;

    /**
     * Called by CashDetailsHandler after the data arrives rather than from onCreate, so the pages
     * are built only once a result is in.
     */
    final void initViewPager() {
        LogDetect.b(LogDetect.DataType.specialType, "initViewPager----初始化-----", "initViewPager");
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With four pages, a limit of 4 keeps every page alive while the user swipes between them.
        viewPager.setOffscreenPageLimit(4);

        fragments = new ArrayList<Fragment>();
        //默认页面获取全部
        CashDetailsFragment fragment_all = new CashDetailsFragment(Util.userid, queryDate, allFilter);

        //其余三个页面分别的数据获取以及调用
        CashDetailsFragment fragment_2 = new CashDetailsFragment(Util.userid, queryDate, pendingFilter);
        CashDetailsFragment fragment_3 = new CashDetailsFragment(Util.userid, queryDate, successFilter);
        CashDetailsFragment fragment_4 = new CashDetailsFragment(Util.userid, queryDate, failedFilter);


        // This order must match tab indices 0 to 3 used by onClick and updateTabSelection.
        fragments.add(fragment_all);
        fragments.add(fragment_2);
        fragments.add(fragment_3);
        fragments.add(fragment_4);


        viewPager.setAdapter(new FragmentTabNoDestroyAdapter(this.getSupportFragmentManager(), fragments));
        // Swipes reach updateTabSelection through CashDetailsPageListener, so the highlight
        // follows the visible page.
        viewPager.addOnPageChangeListener(new CashDetailsPageListener(this));
    }

    // 更改NumberPicker分割线的颜色
    public static void setPickerDividerColor(NumberPicker picker, int color) {
        // Uses reflection to find NumberPicker's private field mSelectionDivider and replaces it
        // with a solid ColorDrawable. If no field has that name, the loop ends with no change; an
        // access failure is only printed.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(color));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops after the first field with the matching name.
                break;
            }
        }
    }

    //弹出年月选择框
    private void showYearMonthPicker(final View view, int year, int month) {
        View contentLayout = LayoutInflater.from(this).inflate(
                R.layout.yearmonth_select_01201, null);
        contentLayout.findViewById(R.id.tv_cancel).setOnClickListener(new CashDetailsCloseListener(this));

        LogDetect.b(LogDetect.DataType.specialType, "Create_running_group_activity_01201——（）：", "时间--------");


        TextView sureTextView = (TextView) contentLayout
                .findViewById(R.id.tv_sure);
        yearPicker = (NumberPicker) contentLayout.findViewById(R.id.year_wheel);
        // Year runs from 1900 to 2100 and month from 1 to 12; the initial values are the header
        // texts parsed in onClick.
        yearPicker.setMaxValue(2100);
        yearPicker.setMinValue(1900);
        yearPicker.setValue(year);
        yearPicker.setFocusable(true);
        yearPicker.setFocusableInTouchMode(true);
        // Both pickers share valueChangeListener. Field initializers run while the activity is
        // constructed, so it is already set when this popup opens.
        yearPicker.setOnValueChangedListener(valueChangeListener);

        monthPicker = (NumberPicker) contentLayout.findViewById(R.id.month_wheel);
        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        monthPicker.setValue(month);
        monthPicker.setFocusable(true);
        monthPicker.setFocusableInTouchMode(true);
        monthPicker.setOnValueChangedListener(valueChangeListener);

        // Both wheels get the same divider color through the reflection helper above.
        setPickerDividerColor(yearPicker, Color.parseColor("#FFD101"));
        setPickerDividerColor(monthPicker, Color.parseColor("#FFD101"));
        //编辑日期选择框确认点击事件
        sureTextView.setOnClickListener(new TimeSelectListener(this));

        // 显示日期选择菜单
        monthPopup = new PopupWindow(contentLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        monthPopup.setFocusable(true);

        final WindowManager.LayoutParams lp = this.getWindow()
                .getAttributes();
        // Lowers the activity window's alpha to 0.4 while the popup shows; the attributes take
        // effect only once setAttributes is called.
        lp.alpha = 0.4f;
        this.getWindow().setAttributes(lp);
        monthPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(this.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() / 2;// 屏幕宽度的一半
        int settingwidth = monthPopup.getWidth() / 2;
        // 居中显示，水平偏移固定为252
        monthPopup.showAtLocation(view, Gravity.CENTER, 252, 0);
        monthPopup.setAnimationStyle(R.style.style);// 设置显示效果

        // CashDetailsDismissListener runs whenever the popup closes, whether by cancel, confirm or
        // a touch outside.
        monthPopup.setOnDismissListener(new CashDetailsDismissListener(this));
    }

    //更新标签的选中状态
    final void updateTabSelection(int index) {
        // The bound of 4 matches the four entries in each list. Index 2, for example, shows
        // indicatorC and colors tabTextC, while the other three are hidden and set to #000000. An
        // index outside 0 to 3 leaves every tab unselected.
        for (int i = 0; i < 4; i++) {
            if (index == i) {
                pageIndicatorViews.get(i).setVisibility(View.VISIBLE);
                tabTexts.get(i).setTextColor(Color.parseColor("#FCD010"));
            } else {
                pageIndicatorViews.get(i).setVisibility(View.INVISIBLE);
                tabTexts.get(i).setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    //根据所有子项计算ListView的高度
    public void setListViewHeight(ListView listView) {
        // Sizes the ListView to fit every row at once. A null adapter returns without change.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(1, 1);  //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds the row heights, the dividers between rows and the vertical padding: 3 rows of
        // 50px, 1px dividers and 10px padding at top and bottom give 150 + 2 + 20 = 172.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.yue:
                // The header texts hold plain digits from initViews, such as 7 for July, which
                // parseInt reads back as the picker's starting values.
                int year = Integer.parseInt(yearText.getText().toString());
                int month = Integer.parseInt(monthText.getText().toString());
                showYearMonthPicker(balanceButton, year, month);
                break;

            // Each tab click sets the page and the highlight directly, so the tab updates even
            // when the page is already current and onPageSelected does not fire.
            case R.id.L1:
                viewPager.setCurrentItem(0);
                updateTabSelection(0);
                break;
            case R.id.L2:
                viewPager.setCurrentItem(1);
                updateTabSelection(1);
                break;
            case R.id.L3:
                viewPager.setCurrentItem(2);
                updateTabSelection(2);
                break;
            case R.id.L4:
                viewPager.setCurrentItem(3);
                updateTabSelection(3);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: setContentView must come before initViews can find views, and initViews
        // must set queryDate before loadCashDetails sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_detail_01201);
        LogDetect.b(LogDetect.DataType.specialType, " ----01201-----", 1);
        // viewPager and the tab lists are ready before any click or handler message can use them.
        initViews();
        loadCashDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    //数据调用
    private NumberPicker.OnValueChangeListener valueChangeListener = new PickerValueListener(this);

}
