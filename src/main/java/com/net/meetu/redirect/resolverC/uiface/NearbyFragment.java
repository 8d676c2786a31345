/*
 * Shows a grid of nearby users with pull-to-refresh, plus an image carousel with indicator dots.
 * onCreateView inflates the layout and wires the refresh layout and search box, and showContent
 * posts CarouselLoadRunnable to the handler. loadCarousel sends "sefujin" TeamRequests for
 * pageIndex on background threads, and replies come back through the shared handler. Carousel
 * pages come from nearbyProfiles via loadImages, which must run before setupPager so that
 * imageViews and the dots exist.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.vod.PermissionHelper;
import app.adapter.TeamRequest;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.AccountRequest;
import com.net.meetu.redirect.resolverA.interface3.ResultCallback;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.NearbyPeopleAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class NearbyFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
    /**
     * Slot 1 carries the page number written by loadCarousel; slot 0 is not written in this class.
     */
    String[] requestParams = new String[2];
    String[] singleParam = new String[1];
    Context context;
    String actionType = "";
    String lastKey = "";
    String cachedKey = "";
    /**
     * The page sent with the next request; onRefresh resets it to 1.
     */
    int pageIndex = 1;
    int pageCount = 0;
    boolean canLoadMore = true;
    private int currentDot = 0;
    boolean loaded = false;
    private View rootView;
    private TextView titleText;
    private ListView listView;
    TeamRequest request;
    View emptyView = null;
    private RelativeLayout searchLayout;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    private LinearLayout emptyLayout;
    private TeamRequest pendingRequest;
    private int pendingCount;
    private String unusedText;
    ArrayList<UserProfile> profileList;
    private LinearLayout dotsLayout;
    private ViewPager viewPager;
    private ArrayList<ImageView> imageViews;
    private int[] imageIds = null;
    private String[] titles;
    private DisplayImageOptions displayOptions;
    ArrayList<UserProfile> nearbyProfiles;
    private ResultCallback<String> callback;
    NearbyPeopleAdapter adapter;
    Thread loadThread;
    Thread refreshThread;
    int lastPosition = 0;
    /**
     * Request replies and the posted CarouselLoadRunnable all go through this handler, which is
     * given this fragment at construction.
     */
    Handler handler = new UserListHandler2(this);

    /**
     * Presents the carousel as a practically endless pager. getCount returns Integer.MAX_VALUE,
     * and each position is reduced modulo imageViews.size() to pick a view, so position 7 with 3
     * images shows image 1. imageViews must be non-empty before the pager asks for a page, because
     * the modulo divides by its size.
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            System.out.println("instantiateItem初始化: " + position);
            position %= imageViews.size();
            ImageView view = imageViews.get(position);
            // With one or two images, neighbouring pages share a view, so detach it first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            System.out.println("destroyItem销毁: " + position);
            // Removes only the given page view, and does nothing when either argument is null.
            if (container != null && object != null) {
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    /**
     * On API 23 and above, when ACCESS_FINE_LOCATION is not granted, this hides the grid, shows
     * emptyLayout and attaches LocationPermissionClickListener to its kaiqigps view; otherwise it
     * falls through to showContent. It returns without changing anything while emptyLayout is
     * unbound, that is, before onCreateView.
     */
    private void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.v("PERMISSION", "1");

            if (!PermissionHelper.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                Log.v("PERMISSION", "4");
                if (emptyLayout == null) {
                    return;
                }

                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.GONE);
                }

                if (emptyLayout == null) {
                    return;
                }

                emptyLayout.setVisibility(View.VISIBLE);

                TextView setting = (TextView) rootView.findViewById(R.id.kaiqigps);
                setting.setOnClickListener(new LocationPermissionClickListener(this));

                return;
            }else {
                Log.v("PERMISSION", "2");

                boolean isGPSEnabled = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    isGPSEnabled = isLocationEnabled(context);
                }

                if (!isGPSEnabled) {
                    Log.v("PERMISSION", "3");
                    if (emptyLayout == null) {
                        return;
                    }

                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.GONE);
                    }

                    if (emptyLayout == null) {
                        return;
                    }

                    emptyLayout.setVisibility(View.VISIBLE);

                    // Same empty layout as the permission case, but the button gets
                    // GpsSettingClickListener instead.
                    TextView setting = (TextView) rootView.findViewById(R.id.kaiqigps);
                    setting.setOnClickListener(new GpsSettingClickListener(this));

                    return;
                }
            }
        }

        showContent();
    }

    /**
     * Enables the first dot, resets currentDot, attaches a fresh ImagePagerAdapter and jumps far
     * into the page range so the user can swipe both ways. Requires loadImages to have filled
     * imageViews and dotsLayout first; onPageSelected then keeps the enabled dot in step.
     */
    private void setupPager() {
        dotsLayout.getChildAt(0).setEnabled(true);
        currentDot = 0;
        viewPager.setAdapter(new ImagePagerAdapter());
        int item = 1073741823 % imageViews.size();// Integer.MAX_VALUE / 2
        // 默认设置到中间的某个位置
        viewPager.setCurrentItem(5000000);
    }

    /**
     * Builds one ImageView and one 15x15 dot for each entry in nearbyProfiles. Photo values
     * containing "http" are loaded as given; any other value is treated as a file name under the
     * server's imgheadpic path on port 8090. dotsLayout is not cleared here, so a second call
     * appends a second set of dots.
     */
    private void loadImages() {
        titles = new String[]{};
        imageViews = new ArrayList<>();

        for (int i = 0; i < nearbyProfiles.size(); i++) {
            ImageView imageView = new ImageView(context);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if(nearbyProfiles.get(i).getPhoto().toString().contains("http")){
                ImageLoader.getInstance().displayImage(nearbyProfiles.get(i).getPhoto().toString(), imageView, this.displayOptions);
            } else {
                ImageLoader.getInstance().displayImage("http://"+ Util.serverIP+":8090/img/imgheadpic/" + nearbyProfiles.get(i).getPhoto().toString(), imageView, this.displayOptions);
            }
            imageViews.add(imageView);

            // 创建一个View对象,即小白点
            View dotView = new View(context);
            dotView.setBackgroundResource(R.drawable.chat_icon_schedule_location);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            // Only dots after the first get the 10-pixel gap, so the row starts flush; every dot
            // starts disabled until setupPager or onPageSelected enables one.
            if (i != 0)
                params.leftMargin = 10;
            dotView.setEnabled(false);
            // 把小白点加到LinearLayout中
            dotsLayout.addView(dotView, params);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Inflating with no parent drops the root element's layout_* attributes.
        rootView = inflater.inflate(R.layout.chat_boy_nearby_list1_01198, null);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.theme_grre);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.nodate);

        searchLayout = (RelativeLayout) rootView.findViewById(R.id.search_g);
        searchLayout.setOnClickListener(this);

        // Loading starts as soon as the view exists; onCreateView calls showContent directly
        // rather than checkLocationPermission.
        showContent();

        return rootView;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    /**
     * Sizes a ListView to show every row without scrolling. Each row view is built by the adapter
     * and measured, the heights are summed, and the dividers between rows plus the top and bottom
     * padding are added. For 3 rows of 100 px, divider 2 and padding 8 each, the height becomes
     * 300 + 4 + 16 = 320. Returns unchanged when no adapter is set.
     */
    public void setListViewHeight(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        // sum the heights of all items
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, myListView);
            listItem.measure(1, 1);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        params.height = totalHeight + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1)) + myListView.getPaddingTop() + +myListView.getPaddingBottom();
        myListView.setLayoutParams(params);

    }

    /**
     * Static entry point that lets other classes in the package run checkAttention for a row
     * index.
     */
    static void checkAttentionAt(NearbyFragment fragment, int index) {
        fragment.checkAttention(index);
    }

    /**
     * Returns true without querying the device.
     */
    public static final boolean isLocationEnabled(Context context) {

        return true;
    }


    /**
     * Sends "search_is_attention" with the current user, the user id of the profile at index and
     * the index as a string, so the reply on handler can be matched to its row; profileList must
     * contain index.
     */
    private void checkAttention(int index) {
        String[] params = {Util.userid, profileList.get(index).getUserId(), "" + index};
        AccountRequest request = new AccountRequest("search_is_attention", params, handler);
        Thread thread = new Thread( request.runnable);
        thread.start();
    }

    /**
     * Requests page pageIndex of "sefujin" results on a new thread; the reply arrives on handler.
     */
    public void loadCarousel(){
        actionType = "sefujin";

        requestParams[1] = "" + pageIndex;
        TeamRequest request = new TeamRequest(actionType, requestParams, handler);
        // The request's runnable is wrapped in an inner Thread used only as a Runnable; only the
        // outer thread is started.
        Thread thread = new Thread(new Thread(request.taskRunner.get()));
        thread.start();
    }

    @Override
    public void onClick(View view) {
        // Tapping the search box opens Aipeng_search_user_01168; other clicked ids are ignored.
        if (view.getId() == R.id.search_g) {
            Intent intent = new Intent(context, Aipeng_search_user_01168.class);
            context.startActivity(intent);
        }
    }

    /**
     * Shows the grid and hides the empty layout, checking each for null because either may still
     * be unbound, then queues the carousel load.
     */
    private void showContent() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }

        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }

        // CarouselLoadRunnable shows the loading dialog, so it runs on the main thread; it starts
        // the request's own thread.
        handler.post(new CarouselLoadRunnable(this));
    }

    /**
     * Pull-to-refresh restarts from page 1 and reloads through loadCarousel.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);

        pageIndex = 1;

        loadCarousel();
    }

    /**
     * Maps the pager position back to an image index with the same modulo as the adapter, then
     * disables the previously lit dot and enables the new one. For example, position 5000000 with
     * 3 images lights dot 2.
     */
    @Override
    public void onPageSelected(int position) {
        System.out.println("onPageSelected: " + position);
        position %= imageViews.size();
        dotsLayout.getChildAt(currentDot).setEnabled(false);
        dotsLayout.getChildAt(position).setEnabled(true);
        currentDot = position;
    }

    void onPrepare() {
    }

}
