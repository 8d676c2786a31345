/*
 * Shows a pull-to-refresh RecyclerView list and holds the parts of an endlessly looping banner
 * carousel. onCreateView inflates the layout and makes this fragment the refresh listener. It also
 * posts CarouselLoader2 to the PageLoadHandler after 50 ms. A refresh resets currentPage to 1, and
 * loadNews then runs a TeamRequest on a background thread; the request was built with that same
 * handler, so its results arrive there. The carousel adapter reports Integer.MAX_VALUE pages and
 * maps each one onto bannerViews by modulo, and onPageSelected moves the enabled indicator dot in
 * pointContainer to match.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.ResultCallback;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.ChatListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

import app.adapter.TeamRequest;

/**
 * 新闻资讯
 *
 */
public class BannerListFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set from getActivity() in onCreateView and used to build the banner ImageViews and dot
     * views.
     */
    Context context;
    private View rootView;
    private ViewPager viewPager;
    private RelativeLayout headerLayout;
    private PopupWindow popupWindow;
    private ListView listView;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    private int maxPage;
    private TextView textView;
    private ImageView imageView;
    TeamRequest requestTask;											// 请求任务
    private TeamRequest pendingTask;
    String[] minimalParams = new String[1];
    String[] defaultParams = new String[2];

    /**
     * loadNews writes index 1 (page number as text) and index 2 (user id); index 0 is not written
     * there.
     */
    String[] requestParams = new String[3];
    Thread loadThread,refreshThread;
    private DisplayImageOptions imageOptions;
    String actionType="";
    String keyword="";
    SwipeRefreshLayout swipeRefresh;
    String lastUrl="";
    private ResultCallback<String> callback;
    /**
     * Page sent with each list request; onRefresh sets it back to 1.
     */
    int currentPage=1;
    JSONObject jsonData;
    ArrayList<UserProfile> bannerItems,newsItems;
    ChatListAdapter adapter;
    int pageIndex=0;
    int retryCount=0;
    boolean canRefresh=true;
    private String title, pageUrl, searchKey = "";
    private int[] indicatorColors;
    private String[] bannerUrls;
    /**
     * One ImageView per banner item, at the same index as its dot in pointContainer. The adapter
     * and onPageSelected take positions modulo its size, so it must be non-empty while the pager
     * is in use.
     */
    private ArrayList<ImageView> bannerViews;
    private LinearLayout pointContainer;
    /**
     * Index of the currently enabled dot in pointContainer.
     */
    private int selectedDot = 0;
    boolean loaded=false;
    View emptyView=null;
    private Intent intent;
    // 接收请求结果的Handler
    Handler handler=new PageLoadHandler(this);

    // 获取到ListView的Adapter后，遍历所有的item，手动计算高度。
    public void setListViewHeight(ListView listView){
        // With no adapter the list keeps its current height. Otherwise each row is created fresh
        // with getView(i, null, listView) and measured, and the heights are summed.
        ListAdapter listAdapter=listView.getAdapter();
        if (listAdapter==null){
            return;
        }
        int totalHeight=0;
        for (int i=0;i<listAdapter.getCount();i++){
            View listItem=listAdapter.getView(i,null,listView);
            listItem.measure(1,1);
            totalHeight+=listItem.getMeasuredHeight();//统计所有子项的总高度
        }
        ViewGroup.LayoutParams params=listView.getLayoutParams();
        // Example: three rows of 40 px, a 2 px divider and 5 px top and bottom padding give 120 +
        // 2*2 + 5 + 5 = 134 px.
        params.height=totalHeight+(listView.getDividerHeight()*(listAdapter.getCount()-1))+listView.getPaddingTop()+listView.getPaddingBottom();// listView.getDividerHeight()获取子项间分隔符占用的高度。listView.getPaddingTop()和listView.getPaddingBottom()获取带ListView的padding属性。
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
    /**
     * 加载主布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getActivity();
        rootView = inflater.inflate(R.layout.chat_boy_newss_list_011982, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.theme_grre);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // Pull gestures call onRefresh on this fragment.
        swipeRefresh.setOnRefreshListener(this);// 设置下拉刷新事件
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);// 设置下拉刷新颜色
        // 使用Handler延迟运行CarouselLoader2任务,延迟时间为50毫秒
        handler.postDelayed(new CarouselLoader2(this), 50);

        return rootView;
    }

    // 轮播图的PagerAdapter
    class BannerPagerAdapter extends PagerAdapter {
        // 返回Integer.MAX_VALUE，使轮播图可以无限滑动
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            System.out.println("instantiateItem初始化: " + position);
            //保证position落在bannerViews范围内
            position %= bannerViews.size();
            // 从ImageViews列表中获取一个ImageView
            ImageView imageView = bannerViews.get(position);
            // 将ImageView添加到一个ViewGroup对象中
            container.addView(imageView);
            // The ImageView itself is the page key, which isViewFromObject matches by identity.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            System.out.println("destroyItem销毁: " + position);
            // container或object为null时不做处理
            if (container != null && object != null) container.removeView((View) object);
        }

        // 用于判断给定的view是否与给定的对象一致，并返回一个布尔值
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Replaces bannerUrls and bannerViews with new empty containers, then builds one ImageView and
     * one dot per bannerItems entry. pointContainer is not cleared here, so its dots line up with
     * bannerViews only when it starts empty.
     */
    private void buildBannerPoints() {
        bannerUrls = new String[] {};
        bannerViews = new ArrayList<ImageView>();
        com.net.meetu.classroot.interface4.LogDetect.b(LogDetect.DataType.specialType,"---ll_point_container-----",bannerItems.size());

        // 循环遍历bannerItems，依次为每个图片URL创建一个ImageView,并设置缩放类型，通过图片加载器将图片URL加载到ImageView上，将创建好的ImageView添加到bannerViews中，并为每张图片添加一个指示点。
        for (int i = 0; i < bannerItems.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if(bannerItems.get(i).getImageUrl().toString().contains("http"))
                ImageLoader.getInstance().displayImage(bannerItems.get(i).getImageUrl().toString(), imageView, imageOptions);
            else
                ImageLoader.getInstance().displayImage("http://"+Util.serverIP+":8090/img/imgheadpic/"+bannerItems.get(i).getImageUrl().toString(), imageView, imageOptions);

            bannerViews.add(imageView);
            View view = new View(context);
            view.setBackgroundResource(R.drawable.chat_icon_schedule_location);
            // Dots are 15×15 px, and every dot after the first gets a 10 px left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            // 除第一个指示点外设置左边距
            if (i != 0)
                params.leftMargin = 10;
            // All dots start disabled; the enabled state marks the current page, set by
            // resetBannerPager and onPageSelected.
            view.setEnabled(false);
            pointContainer.addView(view, params);
        }


    }

    // 用于在ViewPager页面选中时触发回调
    @Override
    public void onPageSelected(int position) {
        System.out.println("onPageSelected: " + position);
        // Example: with 5 banners, pager position 5000002 maps to dot 2.
        int newPosition=position%bannerViews.size();
        // The old dot is disabled before the new one is enabled, so when both indexes are equal
        // that dot still ends up enabled.
        pointContainer.getChildAt(selectedDot).setEnabled(false);
        pointContainer.getChildAt(newPosition).setEnabled(true);
        selectedDot = newPosition;
    }



    // 用于在滚动状态改变时触发回调，但这里的实现是空的
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // 用于在滚动过程中触发回调
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onClick(View view) {
        // No view ids are handled, so clicks routed here have no effect.
        switch (view.getId()) {
            default:
                break;
        }

    }

    void resetState() {
    }


    /**
     * Enables dot 0, installs a fresh adapter and jumps to item 5000000, far from both ends, so
     * the user can swipe either way. The banner shown there is 5000000 modulo the banner count.
     */
    private void resetBannerPager() {
        // 选中第一个指示点
        pointContainer.getChildAt(0).setEnabled(true);
        selectedDot = 0;
        viewPager.setAdapter(new BannerPagerAdapter());
        int position = Integer.MAX_VALUE / 2 % bannerViews.size();
        viewPager.setCurrentItem(5000000);

    }


    @Override
    public void onRefresh() {
        // Shows the spinner, restarts from page 1 and requests the list again.
        swipeRefresh.setRefreshing(true);
        currentPage = 1;
        loadNews();
    }








    /***
     * 加载新闻列表数据
     */
    public void loadNews() {
        // Sends action "seactive" with the page and the user id. The runnable comes from
        // request.taskRunner.get() and runs on a new thread, so the network work stays off the UI
        // thread while results go back through handler.
        actionType = "seactive";
        requestParams[1] = currentPage + "";
        requestParams[2] = Util.userid;
        TeamRequest request = new TeamRequest(actionType,requestParams,handler);
        new Thread(new Thread(request.taskRunner.get())).start();
    }


}
