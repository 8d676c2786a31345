/*
 * Robolectric tests of the 聊场 and goddess tabs that host each fragment in a bare FragmentActivity,
 * wait for its lists to load and compare them with the same operation called straight on
 * StubServer.OPS. host attaches a fragment, page takes a tab's page from its ViewPager adapter,
 * and both ids overloads reduce a server reply or a list of UserProfile to ids in order, so both
 * sides compare as plain lists. dragToTheEnd drives a list to its end so the next page is asked
 * for. setUp resets the app and the static Util fields an earlier test may have changed.
 */
package com.net.meetu.redirect.resolverC.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.AppointRequest;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;
import com.net.meetu.redirect.resolverA.core.UserAccountService;
import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;
import com.net.meetu.redirect.resolverB.interface4.agora.host.GukeInfo;
import com.net.meetu.redirect.resolverB.uiface.renzheng_nvshen_01182;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.FragmentTabNoDestroyAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StoreAccess;
import stubserver.StubServer;

/** 聊场: the people the server holds, the banner, nearby by distance, search, the goddess hall and its hot ranking, grabbing in 快聊. */
@RunWith(RobolectricTestRunner.class)
public class ChatTabTest {
    /** Users of the server's own data file (stubs/server/files/seed/users.txt). */
    static final String GODDESS_PHONE = "13900000001", WOMAN_PHONE = "13900000002";

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
        // Util's fields are static and outlive a test in the same process, so these are set back
        // before each test.
        Util.mintue_one = -1;
        Util.second_one = -1;
        Util.loadingDialog = null;   // a test before may have left it open on its own activity
    }

    private static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists when page reads the pager
        // right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A finger drags the list far up, holds still and lets go: it stops at its last row without flinging. */
    private static void dragToTheEnd(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        // The first move of 100 px starts the drag; the jump to y -5000 then scrolls as far as the
        // list allows.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, -5000, 0));
        // The same point 980 ms later tells the velocity tracker the finger is still, so ACTION_UP
        // settles the list to idle without a fling.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, -5000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, -5000, 0));
    }

    /** The page of a tab host's pager. */
    private static Fragment page(Fragment tabs, int index) {
        ViewPager pager = (ViewPager) tabs.getView().findViewById(R.id.vpager_four);
        // getItem returns the fragment the adapter holds for that index; the cast requires the
        // pager to use FragmentTabNoDestroyAdapter.
        return ((FragmentTabNoDestroyAdapter) pager.getAdapter()).getItem(index);
    }

    /** The ids a server operation lists, in order (a Page reply's last element is the paging). */
    private static List<String> ids(String op, String... params) throws Exception {
        JSONArray rows = new JSONArray(StubServer.OPS.get(op).apply(params));
        List<String> ids = new ArrayList<>();
        // Rows without an id are skipped, which drops the paging element that ends a Page reply.
        for (int i = 0; i < rows.length(); i++) if (rows.getJSONObject(i).has("id")) ids.add(rows.getJSONObject(i).getString("id"));
        return ids;
    }

    private static List<String> ids(List<UserProfile> users) {
        List<String> ids = new ArrayList<>();
        for (UserProfile u : users) ids.add(u.getId());
        return ids;
    }

    private static String idOf(String phone) {
        // Looks the phone up with UserAccountService and takes the first match's id.
        return new UserAccountService().searchInfoByPhone(new String[] {phone}).get(0).getId();
    }

    /** Signs in by phone and SMS code as a user the server holds. */
    static void signIn(String phone) {
        AppTestSupport.signIn(phone);
        // The id the app stored after signing in must be the server's id for that phone.
        assertEquals(idOf(phone), Util.userid);
    }

    @Test
    public void liaochangListsTheOtherUsersWithTheServersBannerPagesAndRefreshes() throws Exception {
        AppTestSupport.signUpAsMan();
        // Eleven new users, alternating 女 and 男, are added beside the held users; the nanoTime
        // suffix keeps nicknames distinct from run to run.
        for (int i = 0; i < 11; i++) AppTestSupport.newUser("新人" + i + "_" + System.nanoTime() % 1000, i % 2 == 0 ? "女" : "男");
        RecommendFragment recommend = (RecommendFragment) page(host(new ChatTabsFragment()), 0);
        assertTrue(await(() -> recommend.recommendItems != null, 10000));

        List<String> firstPage = ids("seactive", "推荐", "1", Util.userid);
        // The first page holds ten rows and must leave out the viewer's own id.
        assertEquals(10, firstPage.size());
        assertEquals(firstPage, ids(recommend.recommendItems));
        assertTrue(!firstPage.contains(Util.userid));

        Banner banner = (Banner) recommend.headerLayout.findViewById(R.id.header);
        // The banner's first child is taken as its ViewPager; its page count must equal the rows
        // seCarousel returns for 聊场.
        ViewPager images = (ViewPager) banner.getChildAt(0);
        JSONArray banners = new JSONArray(StubServer.OPS.get("seCarousel").apply(new String[] {"聊场"}));
        assertEquals(banners.length(), images.getAdapter().getCount());
        ImageView first = (ImageView) images.getChildAt(0);
        assertTrue(await(() -> first.getDrawable() != null, 10000));

        RecyclerView grid = recommend.recyclerView;
        dragToTheEnd(grid);
        // Reaching the end appends page 2, so the list must read page 1 followed by page 2 in
        // server order.
        assertTrue(await(() -> recommend.recommendItems.size() > 10, 10000));
        List<String> twoPages = new ArrayList<>(firstPage);
        twoPages.addAll(ids("seactive", "推荐", "2", Util.userid));
        assertEquals(twoPages, ids(recommend.recommendItems));

        AppTestSupport.newUser("刷新后", "女");
        // After a new user is added, refreshing replaces both pages with a fresh page 1 of exactly
        // ten.
        recommend.onRefresh();
        assertTrue(await(() -> recommend.recommendItems.size() == 10, 10000));
        assertEquals(ids("seactive", "推荐", "1", Util.userid), ids(recommend.recommendItems));

        // Scrolling to the top and idling binds position 1; position 0 is the header, so that row
        // shows recommendItems[0].
        grid.getLayoutManager().scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(1);
        row.itemView.findViewById(R.id.img).performClick();
        Intent profile = shadowOf(recommend.getActivity()).getNextStartedActivity();
        assertEquals(Personal_details_01198.class.getName(), profile.getComponent().getClassName());
        assertEquals(recommend.recommendItems.get(0).getId(), profile.getStringExtra("user_id"));
    }

    @Test
    public void nearbyListsUsersByDistanceFromTheReportedPosition() throws Exception {
        AppTestSupport.signUpAsMan();
        // AppointRequest's task reports the man's position on its own thread; sefujin is then
        // polled until it lists anyone.
        new Thread(new AppointRequest("searchmyinfo", new String[] {Util.userid, "39.9288", "116.4164"}, new Handler()).taskRunner.get()).start();
        assertTrue(await(() -> {
            try {
                return !ids("sefujin", Util.userid, "1").isEmpty();
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        // The 附近 tab of the 聊场 host the main screen shows: each person with the distance from the reported position.
        RecommendFragment nearbyTab = (RecommendFragment) page(host(new ChatTabsFragment()), 0);
        assertTrue(await(() -> nearbyTab.recommendItems != null, 10000));
        JSONArray rows = new JSONArray(StubServer.OPS.get("seactive").apply(new String[] {"推荐", "1", Util.userid}));
        int withDistance = 0;
        for (int i = 0; i < nearbyTab.recommendItems.size(); i++) {
            // Each item's price must equal the address of the matching seactive row, so the list
            // and the reply share one order.
            assertEquals(rows.getJSONObject(i).getString("address"), nearbyTab.recommendItems.get(i).getPrice());
            if (!nearbyTab.recommendItems.get(i).getPrice().isEmpty()) withDistance++;
        }
        // At least one row must carry a nonempty distance for the reported position to count as
        // used.
        assertTrue(withDistance > 0);

        for (int i = 0; i < 10; i++) {   // far off, so that a second page follows the first
            // Each far user's position is set directly through searchmyinfo on the server, not
            // through the app.
            StubServer.OPS.get("searchmyinfo").apply(new String[] {AppTestSupport.newUser("远方" + i, "女"), "40.5", "116.4164"});
        }
        NearbyFragment nearby = host(new NearbyFragment());
        assertTrue(await(() -> nearby.profileList != null, 10000));

        List<String> byDistance = ids("sefujin", Util.userid, "1");
        assertEquals(byDistance, ids(nearby.profileList));
        for (int i = 1; i < nearby.profileList.size(); i++) {
            // Parsed as doubles, the distances must not decrease down the list.
            assertTrue(Double.parseDouble(nearby.profileList.get(i - 1).getDistance()) <= Double.parseDouble(nearby.profileList.get(i).getDistance()));
        }
        String goddess = idOf(GODDESS_PHONE);
        int row = byDistance.indexOf(goddess);
        // The goddess's distance reads 0.33 and her row's mileage view shows "<500m"; row + 1
        // skips the list's leading position.
        assertEquals("0.33", nearby.profileList.get(row).getDistance());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View item = nearby.recyclerView.findViewHolderForAdapterPosition(row + 1).itemView;
        assertEquals("小雅", ((TextView) item.findViewById(R.id.nickname)).getText().toString());
        assertEquals("<500m", ((TextView) item.findViewById(R.id.mileage)).getText().toString());
        assertTrue(!byDistance.contains(idOf("13900000006")));   // 小林 never reported a position

        dragToTheEnd(nearby.recyclerView);
        assertTrue(await(() -> nearby.profileList.size() > byDistance.size(), 10000));
        // Page 2 is appended after page 1's rows, so everything past byDistance.size() must equal
        // sefujin page 2.
        assertEquals(ids("sefujin", Util.userid, "2"), ids(nearby.profileList.subList(byDistance.size(), nearby.profileList.size())));
    }

    @Test
    public void searchFindsAUserByIdAndNothingForAnUnknownOne() {
        AppTestSupport.signUpAsMan();
        Aipeng_search_user_01168 search = Robolectric.buildActivity(Aipeng_search_user_01168.class).setup().get();
        String goddess = idOf(GODDESS_PHONE);
        ((TextView) search.findViewById(R.id.phone)).setText(goddess);
        search.findViewById(R.id.search_user).performClick();
        assertTrue(await(() -> search.resultList.getAdapter() != null, 10000));
        assertEquals(1, search.resultList.getAdapter().getCount());
        View row = search.resultList.getAdapter().getView(0, null, search.resultList);
        assertEquals("小雅", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        row.findViewById(R.id.personal_details).performClick();
        assertEquals(goddess, shadowOf(search).getNextStartedActivity().getStringExtra("user_id"));

        ((TextView) search.findViewById(R.id.phone)).setText("99999999");
        search.findViewById(R.id.search_user).performClick();
        // An unknown id shows noSearchLayout and hides the result list.
        assertTrue(await(() -> search.noSearchLayout.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, search.resultList.getVisibility());
    }

    @Test
    public void womanSeesTheGoddessHallAndANonGoddessGetsTheGateOnHotRanking() throws Exception {
        signIn(WOMAN_PHONE);
        // iszhubo "0" after signing in marks this woman as no goddess, the case the gate test
        // needs.
        assertEquals("0", Util.iszhubo);
        GoddessRecommendFragment hall = (GoddessRecommendFragment) page(host(new GoddessTabsFragment()), 0);
        assertTrue(await(() -> hall.recommendList != null, 10000));
        // The hall lists seactive page 1 called without a viewer id.
        assertEquals(ids("seactive", "推荐", "1"), ids(hall.recommendList));

        // For this user, retui opens the gate popup instead of applying.
        hall.getView().findViewById(R.id.retui).performClick();
        assertTrue(hall.popupWindow.isShowing());
        View gate = hall.popupWindow.getContentView();
        assertEquals("你还不是认证女神,成为女神可无限申请上热榜,接单不断噢!", ((TextView) gate.findViewById(R.id.tishi_context)).getText().toString());
        gate.findViewById(R.id.become_goddess).performClick();
        assertEquals(renzheng_nvshen_01182.class.getName(), shadowOf(hall.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGoddessAppliesForTheHotRankingOnceAndIsHeldToTheCooldown() throws Exception {
        signIn(GODDESS_PHONE);
        assertEquals("1", Util.iszhubo);
        GoddessRecommendFragment hall = (GoddessRecommendFragment) page(host(new GoddessTabsFragment()), 0);
        assertTrue(await(() -> hall.recommendList != null, 10000));

        hall.getView().findViewById(R.id.retui).performClick();
        // The first application answers with the 申请成功 toast, and the goddess then heads page 1 as
        // the other woman sees it.
        assertTrue(await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(Util.userid, ids("seactive", "推荐", "1", idOf(WOMAN_PHONE)).get(0));

        // A second click within the cooldown opens a popup with 4 minutes left, and refresh_time
        // answers success "0" for her.
        hall.getView().findViewById(R.id.retui).performClick();
        assertTrue(hall.popupWindow.isShowing());
        assertEquals("您已进入首页推荐榜单,距离下次申请时间还有4分钟!",
                ((TextView) hall.popupWindow.getContentView().findViewById(R.id.evaluate)).getText().toString());
        assertEquals("{\"success\":\"0\"}", StubServer.OPS.get("refresh_time").apply(new String[] {Util.userid}));
    }

    @Test
    public void aGoddessGrabsAVideoPostIn快聊AndTheCallOpensInVideoWithHisPhoto() {
        String man = AppTestSupport.newUser("求撩" + System.nanoTime() % 1000, "男");
        // The man is given 100 coins before posting, and add_qiuliao must answer "1".
        StoreAccess.setCoins(man, 100);
        assertEquals("1", StubServer.OPS.get("add_qiuliao").apply(new String[] {man, "0", "10"}));
        for (int i = 0; i < 10; i++) AppTestSupport.newUser("候聊" + i, "男");   // a second page of men to greet
        signIn(GODDESS_PHONE);
        RecommendFragment3 board = (RecommendFragment3) page(host(new GoddessTabsFragment()), 1);
        // Waits until the man who posted shows up in goddessList.
        assertTrue(await(() -> board.goddessList != null && ids(board.goddessList).contains(man), 10000));
        dragToTheEnd(board.recommendList);
        assertTrue(await(() -> board.goddessList.size() > 10, 10000));
        int row = ids(board.goddessList).indexOf(man) + 1;   // after the banner
        // The holder is created and bound by hand, so the row exists without scrolling to it.
        RecyclerView.ViewHolder holder = board.recommendAdapter.createViewHolder(board.recommendList, board.recommendAdapter.getItemViewType(row));
        board.recommendAdapter.bindViewHolder(holder, row);
        while (shadowOf(board.getActivity()).getNextStartedActivity() != null) { }   // the sign-in's own start
        holder.itemView.findViewById(R.id.qiangdan).performClick();
        // peekNextStartedActivity waits without consuming, so the next line can still pop the
        // call's intent.
        assertTrue(await(() -> shadowOf(board.getActivity()).peekNextStartedActivity() != null, 10000));
        GukeInfo call = shadowOf(board.getActivity()).getNextStartedActivity().getParcelableExtra("guke");
        assertEquals(man, call.getUserId());
        assertEquals(1, call.getMode());   // video
        // The expected photo is built from Util.url, so it follows the base URL the app is set to.
        assertEquals(Util.url + "/img/nan.png", call.getPhoto());
    }
}
