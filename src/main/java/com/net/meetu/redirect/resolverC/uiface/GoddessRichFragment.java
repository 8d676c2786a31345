/*
 * Hosts two switchable lists, goddess and rich, as a row of two tab layouts above a ViewPager that
 * holds a GoddessListFragment and a UserListFragment. Tapping a tab moves the pager and restyles
 * the tabs. Swiping the pager reaches updateTabSelection through TabPageChangeListener, so both
 * paths keep the highlight on the same index. onCreateView must inflate rootView before initTabs
 * and initViewPager look up views in it, and tab indexes 0 and 1 line up with pager pages 0 and 1.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.RecordData;
import com.net.meetu.redirect.resolverC.interface4.FragmentTabNoDestroyAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class GoddessRichFragment extends Fragment implements View.OnClickListener{
    private Context context;
    private TabLayout tabLayout = null;
    /**
     * 存放切换的每页标题
     */
    private List<TextView> tabTitles;
    /**
     * 存放切换的每页布局
     */
    private List<LinearLayout> tabLayouts;
    private TextView tabTextOne;
    private TextView tabTextTwo;
    private ViewPager contentPager;
    private ArrayList<Fragment> pageFragments;
    ArrayList<RecordData> dataList;
    private int scrollPosition = 0;
    private int lastPosition = 0;
    private int pageIndex;
    private int itemCount = 0;
    private int selectedTab = 0;
    private ImageView arrowImage;
    private TextView titleText;
    private TextView subtitleText;
    private TextView countText;
    private ViewPager secondaryPager;
    private ViewPager tertiaryPager;
    private ArrayList<View> views;
    private View   rootView;
    /**
     * TabFragmentHandler reads only the message code and acts on none, so messages sent here have
     * no effect.
     */
    private Handler handler = new TabFragmentHandler(this);

    /**
     * The order of the adds sets each tab's index: goddess is 0 and rich is 1, matching the page
     * order in initViewPager. Clicks are set on the layouts, not the titles, so onClick switches
     * on the layout IDs.
     */
    private void initTabs() {
        tabLayouts = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add((TextView) rootView.findViewById(R.id.goddess));
        tabTitles.add((TextView) rootView.findViewById(R.id.rich));
        tabLayouts.add((LinearLayout) rootView.findViewById(R.id.goddess_list));
        tabLayouts.add((LinearLayout) rootView.findViewById(R.id.rich_list));
        for (int i = 0; i < 2; i++) {
            tabLayouts.get(i).setOnClickListener(this);
        }
        LogDetect.b(LogDetect.DataType.specialType, "initData----初始化-----", "initData");
    }

    private void initViewPager() {
        LogDetect.b(LogDetect.DataType.specialType, "initViewPager----初始化-----", "initViewPager");
        contentPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // With only two pages, a limit of 2 keeps both page fragments alive while the other one is
        // shown.
        contentPager.setOffscreenPageLimit(2);
        pageFragments = new ArrayList<>();
        GoddessListFragment goddessListFragment = new GoddessListFragment();
        UserListFragment userListFragment = new UserListFragment();
        pageFragments.add(goddessListFragment);
        pageFragments.add(userListFragment);
        // The child fragment manager is used because the pages are nested inside this fragment.
        contentPager.setAdapter(new FragmentTabNoDestroyAdapter(getChildFragmentManager(), pageFragments));
        // 设置监听
        contentPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * Colors the selected tab's title #FFD101 and gives it the true background, and turns the
     * other tab's title black with the false background. An index other than 0 or 1 leaves both
     * unselected. Nothing here calls it during creation, so the tabs keep their inflated style
     * until a tap or a page change.
     */
    void updateTabSelection(int index) {
        for (int i = 0; i < 2; i++) {
            if (index == i) {
                tabTitles.get(i).setTextColor(Color.parseColor("#FFD101"));
                if (i == 0){
                    tabLayouts.get(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.goddess_list_ture_01201));
                }
                if (i == 1){
                    tabLayouts.get(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.rich_list_true_01201));
                }
            } else {
                tabTitles.get(i).setTextColor(Color.parseColor("#000000"));
                if (i == 0){
                    tabLayouts.get(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.goddess_list_false_01201));
                }
                if (i == 1){
                    tabLayouts.get(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.rich_list_false_01201));
                }
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity();
        rootView = inflater.inflate(R.layout.goddesspager_01178, null);
        LogDetect.b(LogDetect.DataType.specialType, " --2222--01201-----", 2222);
        initTabs();
        initViewPager();
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // setCurrentItem fires onPageSelected only when the page actually changes, so the
            // direct call also restyles the tabs when the tab already shown is tapped again.
            case R.id.goddess_list:
                contentPager.setCurrentItem(0);
                updateTabSelection(0);
                break;
            case R.id.rich_list:
                contentPager.setCurrentItem(1);
                updateTabSelection(1);
                break;
            default:
                break;
        }
    }
}
