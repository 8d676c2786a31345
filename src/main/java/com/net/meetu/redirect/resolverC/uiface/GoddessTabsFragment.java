/*
 * Hosts a three-page ViewPager under a custom tab bar, plus buttons for the goddess certification
 * screen and user search. onCreateView inflates the layout, wires click listeners, calls initTabs
 * and then initViewPager, and registers a receiver for the nvliaochang broadcast, which
 * onDestroyView unregisters. Tab clicks move the pager and restyle the bar through
 * updateTabSelection, while swipes are reported to GoddessTabsPageListener. Each broadcast is
 * handed to DelayClickTask on the UI thread.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverB.uiface.renzheng_nvshen_01182;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.FragmentTabNoDestroyAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class GoddessTabsFragment extends Fragment implements View.OnClickListener {
    private Context context;
    private ViewPager viewPager; //对应的viewPager
    //定义一个ArrayList来存放View
    private ArrayList<View> tabViews;

    //定义一个ArrayList来存放Fragment
    private ArrayList<Fragment> fragments;

    //定义一个ArrayList来存放Pages
    private ArrayList<Fragment> pages;

    private ArrayList<FragmentActivity> activities;

    private int tabIndex;

    private TextView textOne, textTwo, textThree;
    private TabLayout tabLayout = null;
    private int tabCount = 0;
    private int lastTab = 0;
    private ViewPager secondaryPager;

    /**
     * tabTexts and tabIndicators are parallel lists: the same index is the same tab in both, which
     * updateTabSelection relies on.
     */
    private List<TextView> tabTexts ;
    private List<View> tabIndicators ;
    private  int pageIndex = 0;
    private int retryCount = 0;
    private  ViewPager tertiaryPager;

    private View rootView;

    private Context unusedContext;

    private TextView nvshentangText;//最外层导航栏女神堂
    private TextView kuailiaoText;//最外层导航栏快聊
    private TextView personalCenterText;//最外层导航栏个人中心
    private LinearLayout nvshentangLayout;/* 导航栏女神堂按钮*/
    LinearLayout kuailiaoLayout;/*导航栏快聊按钮*/
    private LinearLayout personalCenterLayout;// 导航栏个人中心按钮


    // 成为女神Layout
    private RelativeLayout becomeGoddessLayout;
    // 搜索Layout
    private RelativeLayout searchLayout;
    private RelativeLayout unusedLayout;
    private Intent becomeGoddessIntent;

    ArrayList<UserProfile> userProfiles;
    private ImageView imageView;

    private Handler handler = new GoddessTabsHandler(this);

    private ClickHolder broadcastReceiver;

       /**
        * Receiver for the nvliaochang action, live from onCreateView until onDestroyView; each
        * broadcast posts a DelayClickTask built from this receiver to the host activity's UI
        * thread.
        */
       class ClickHolder extends BroadcastReceiver {
        final GoddessTabsFragment owner = GoddessTabsFragment.this;

        private ClickHolder(){
        }

        @Override
        public void onReceive(Context context, Intent intent) {
                getActivity().runOnUiThread(new DelayClickTask(this));
        }
    }


    /**
     * Must run after rootView is inflated, since every lookup goes through it. Titles and
     * indicators are added in the same order so that index i is one tab in both lists.
     */
    private void initTabs()
    {
        tabTexts = new ArrayList<>();
        tabIndicators = new ArrayList<>();
        tabTexts.add((TextView) rootView.findViewById(R.id.nvshentang_text));//女神堂
        tabTexts.add((TextView) rootView.findViewById(R.id.kuailiao_text));//快聊
        tabTexts.add((TextView) rootView.findViewById(R.id.personal_center_text));//个人中心

        tabIndicators.add(rootView.findViewById(R.id.choose1));
        tabIndicators.add(rootView.findViewById(R.id.choose2));
        tabIndicators.add(rootView.findViewById(R.id.choose3));

        // 设置各标题点击监听
        for (int i = 0; i < 3; i++){
            tabTexts.get(i).setOnClickListener(this);
            tabIndicators.get(i).setOnClickListener(this);
        }
        LogDetect.log(LogDetect.DataType.specialType, "initData----初始化-----", "initData");
    }
      //初始化ViewPager并设置滑动监听
    private void initViewPager() {
        LogDetect.log(LogDetect.DataType.specialType, "initViewPager----初始化-----", "initViewPager");
        viewPager = (ViewPager) rootView.findViewById(R.id.vpager_four);
        pages = new ArrayList<Fragment>();
        fragments = new ArrayList<Fragment>();
        activities = new ArrayList<FragmentActivity>();
        //将Fragment加入到这个容器中
        GoddessRecommendFragment nvshentang= new GoddessRecommendFragment();//女神堂Fragment
        RecommendFragment3 kauliao= new RecommendFragment3();//快聊Fragement
        GoddessRichFragment gerenzhongxin = new GoddessRichFragment();//个人中心Fragement
        pages.add(nvshentang);
        pages.add(kauliao);
        pages.add(gerenzhongxin);

        FragmentTabNoDestroyAdapter basePagerAdapter = new FragmentTabNoDestroyAdapter(
        getChildFragmentManager(), pages);
        viewPager.setAdapter(basePagerAdapter);
        viewPager.addOnPageChangeListener(new GoddessTabsPageListener(this));
    }

    /**
     * The chosen index gets the black rounded indicator and 19dip text, the others yellow and
     * 15dip. Example: index 1 enlarges the kuailiao title and resets tabs 0 and 2. An index
     * outside 0 to 2 leaves all three unselected.
     */
    void updateTabSelection(int index) {
        for (int i = 0; i < 3; i++) {
            if (index == i) {
                tabIndicators.get(i).setBackgroundResource(R.drawable.yuanjiao_black_01182);//圆角黑色
                tabTexts.get(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
            } else {
                tabIndicators.get(i).setBackgroundResource(R.color.yellow);
                tabTexts.get(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // context is the host activity; it both registers and unregisters the receiver, so the
        // same object must be used in onDestroyView.
        context = getActivity();
        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // applied.
        rootView = inflater.inflate(R.layout.chat_boy_er_01198,null);

        //女神堂按钮
        nvshentangLayout = (LinearLayout) rootView.findViewById(R.id.nvshentang);
        nvshentangLayout.setOnClickListener(this);

        nvshentangText = (TextView) rootView.findViewById(R.id.nvshentang_text);
        nvshentangText.setOnClickListener(this);

        //快聊按钮
        kuailiaoLayout = (LinearLayout) rootView.findViewById(R.id.kuailiao);
        kuailiaoLayout.setOnClickListener(this);

        kuailiaoText = (TextView) rootView.findViewById(R.id.kuailiao_text);
        kuailiaoText.setOnClickListener(this);

        // 个人中心按钮
        personalCenterLayout = (LinearLayout) rootView.findViewById(R.id.personal_center);
        personalCenterLayout.setOnClickListener(this);

        personalCenterText = (TextView) rootView.findViewById(R.id.personal_center_text);
        personalCenterText.setOnClickListener(this);

        // 成为女神Layout
        becomeGoddessLayout = (RelativeLayout) rootView.findViewById(R.id.become_goddes);
        becomeGoddessLayout.setOnClickListener(this);

        // 搜索Layout
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.search_g);
        searchLayout.setOnClickListener(this);



        // Both steps read rootView and the views found above, so they must follow the inflate.
        initTabs();
        initViewPager();

        // Registered on the activity context and paired with the unregister in onDestroyView;
        // every registration here needs that matching unregister.
        broadcastReceiver = new ClickHolder();
        IntentFilter localIntentFilter = new IntentFilter("nvliaochang");
        context.registerReceiver(broadcastReceiver, localIntentFilter);


        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make the unregister run once per registration; unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        if (broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroyView();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }


    //页面跳转
    @Override
    public void onClick(View view){
        // The layout and the title of each tab share one branch, so tapping either moves the pager
        // and restyles the bar in the same way.
        switch (view.getId())
        {
            case R.id.nvshentang://女神堂单击事件
            case R.id.nvshentang_text:
            viewPager.setCurrentItem(0);
            updateTabSelection(0);
            break;
            case R.id.kuailiao://快聊单击事件
            case R.id.kuailiao_text:
            viewPager.setCurrentItem(1);
            updateTabSelection(1);
            break;
            case R.id.personal_center://个人中心单击事件
            case R.id.personal_center_text:
            viewPager.setCurrentItem(3); // 超出页数时ViewPager停在最后一页
            updateTabSelection(2);
            break;
            // A new Intent is stored in becomeGoddessIntent on each tap and started from the
            // fragment, while the search screen is started from context.
            case R.id.become_goddes:
                becomeGoddessIntent = new Intent();
                becomeGoddessIntent.setClass(context, renzheng_nvshen_01182.class);
                startActivity(becomeGoddessIntent);
                break;
            case R.id.search_g:
                Intent intentOne = new Intent(context, Aipeng_search_user_01168.class);
                context.startActivity(intentOne);
                break;
            default:
                break ;
        }
    }

}
