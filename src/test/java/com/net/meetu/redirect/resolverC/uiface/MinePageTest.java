/*
 * Robolectric tests of the 我的 pages, each run against StubServer. A test signs a user up, or
 * registers one through the server's user_register op and sets Util.userid and Util.gender by
 * hand, then passes the page to MessageTabTest.host and uses await to wait for the server's
 * answers before asserting on the views. Settings are changed through the real widgets, the price
 * picker by synthetic touches from pickNext. Each change is then checked on screen and, through
 * serverInfo(), in the user's server record. Util.userid and Util.gender are static, so they must
 * name the right user before the page is hosted and before serverInfo() is called.
 */
package com.net.meetu.redirect.resolverC.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static com.net.meetu.redirect.resolverC.uiface.MessageTabTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;
import com.net.meetu.redirect.resolverB.interface4.agora.host.MeiyanSet_zhubo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 我的: the user's own figures come from the server, and the settings made there go back to it. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
    }

    /**
     * Casts the found view to TextView, so id must name a TextView in root; an id that is not
     * found there gives a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Calls the stub server's search_info op directly, bypassing the app, and takes element 0 of
     * the JSON array it answers; it reads whichever user Util.userid names at the moment of the
     * call.
     */
    private static JSONObject serverInfo() throws Exception {
        return new JSONArray(StubServer.OPS.get("search_info").apply(new String[] {Util.userid})).getJSONObject(0);
    }

    /** Drags the open price picker one entry down the list and lets go. */
    private static void pickNext(View popup) {
        View pick = popup.findViewById(R.id.pickview);
        // A fixed 250 px height makes the drag below cover a known share of the picker, one 50 px
        // row as the trailing note says.
        pick.layout(0, 0, 500, 250);   // five 50 px rows
        // The touch starts in the middle of the box (y=125) and moves up one row to y=75, which
        // the tests below expect to move the picker from 免费 to the next price, 5.
        float y = 125, step = 50;
        long t = SystemClock.uptimeMillis();
        // DOWN, MOVE and UP share the down time t and are 10 ms apart, and UP is at the moved
        // position, so the picker sees one short drag that ends one row up.
        pick.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        pick.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y - step, 0));
        pick.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y - step, 0));
    }

    @Test
    public void manSeesHisFiguresAndSwitchesVoiceOff() throws Exception {
        AppTestSupport.signUpAsMan();
        WalletPage page = host(new WalletPage());
        View root = page.getView();
        // The page fills its views only once the server answers, so the ID text is awaited (for up
        // to 5000 ms) as the sign of that; the other fields are read directly afterwards.
        assertTrue(await(() -> text(root, R.id.idnum).equals("ID:" + Util.userid), 5000));
        assertEquals(serverInfo().getString("nickname"), text(root, R.id.nickname));
        // A man who has just signed up has balance 0 and voice price 0, which the page shows as
        // 免费.
        assertEquals("0", text(root, R.id.balance1));
        assertEquals("免费", text(root, R.id.voicetext1));

        // After the click, the server's is_voicechat must read "1", the value this test takes as
        // switched off, and switchbtn1_of must become visible.
        root.findViewById(R.id.switchbtn1).performClick();
        assertTrue(await(() -> text(root, R.id.voicetext1).equals("已关闭接听"), 5000));
        assertEquals("1", serverInfo().getString("is_voicechat"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.switchbtn1_of).getVisibility());
    }

    @Test
    public void priceNeedsVipForAMan() throws Exception {
        AppTestSupport.signUpAsMan();
        WalletPage page = host(new WalletPage());
        View root = page.getView();
        assertTrue(await(() -> text(root, R.id.voicetext1).equals("免费"), 5000));
        // The click opens pricePopup; the picker is moved one entry from 免费 to a paid price and
        // then confirmed.
        root.findViewById(R.id.voicetext1).performClick();
        pickNext(page.pricePopup.getContentView());
        page.pricePopup.getContentView().findViewById(R.id.confirm).performClick();
        // For a man who is not VIP, confirming leaves the popup open and shows the VIP tip
        // instead, and the server's voicechat_price stays 0.
        assertTrue(page.pricePopup.isShowing());
        assertEquals("你还不是VIP会员,无法设置价格", text(page.pricePopup.getContentView(), R.id.tishi_context));
        assertEquals("0", serverInfo().getString("voicechat_price"));
    }

    /** A woman 小雨 registered on the server and signed in; her 我的 page. */
    private static MyPageFragment womansPage() throws Exception {
        // The number is 137 followed by nanoTime modulo 10^8, padded to eight digits; for example,
        // nanoTime 123456789012 gives 13756789012. Each call therefore registers a different
        // phone.
        String phone = String.format("137%08d", System.nanoTime() % 100000000L);
        // The op answers "1" on success but gives no id, so the id is looked up by phone on the
        // next line.
        assertEquals("1", StubServer.OPS.get("user_register").apply(new String[] {phone, "nv.png", "小雨", "25", "上海", "女", "", "", ""}));
        Util.userid = new JSONArray(StubServer.OPS.get("search_info_by_phone").apply(new String[] {phone})).getJSONObject(0).getString("id");
        // Both statics are set before host is called, because the page is hosted right after and
        // reads the current user.
        Util.gender = "女";
        return host(new MyPageFragment());
    }

    @Test
    public void womanSetsHerVoicePrice() throws Exception {
        MyPageFragment page = womansPage();
        View root = page.getView();
        assertTrue(await(() -> text(root, R.id.nickname).equals("小雨"), 5000));
        assertEquals("ID:" + Util.userid, text(root, R.id.idnum));
        assertEquals("0", text(root, R.id.balance));

        // One entry down from 免费 and confirm: the screen shows 5金币/分钟 and the server stores
        // voicechat_price 5.
        root.findViewById(R.id.voicetext1).performClick();
        pickNext(page.popupWindow.getContentView());
        page.popupWindow.getContentView().findViewById(R.id.confirm).performClick();
        assertTrue(await(() -> text(root, R.id.voicetext1).equals("5金币/分钟"), 5000));
        assertEquals("5", serverInfo().getString("voicechat_price"));
        // The video price (voicetext2) is separate and is still 免费.
        assertEquals("免费", text(root, R.id.voicetext2));

        // video at 5, then the voice picker confirmed unmoved: it sends the 免费 it shows
        root.findViewById(R.id.voicetext2).performClick();
        pickNext(page.popupWindow.getContentView());
        page.popupWindow.getContentView().findViewById(R.id.confirm).performClick();
        assertTrue(await(() -> text(root, R.id.voicetext2).equals("5金币/分钟"), 5000));
        root.findViewById(R.id.voicetext1).performClick();
        page.popupWindow.getContentView().findViewById(R.id.confirm).performClick();
        assertTrue(await(() -> text(root, R.id.voicetext1).equals("免费"), 5000));
        // voicechat_price goes back from 5 to 0, even though the video price stays at 5.
        assertEquals("0", serverInfo().getString("voicechat_price"));
    }

    @Test
    public void anchorsBeautySettingsAreSavedAndReadBack() throws Exception {
        MyPageFragment page = womansPage();
        page.getView().findViewById(R.id.girl_beauty).performClick();
        // The click starts an activity instead of showing one, so the intent is taken from the
        // activity's shadow and built with Robolectric; the same intent is reused below for a
        // second instance.
        Intent open = shadowOf(page.getActivity()).getNextStartedActivity();
        MeiyanSet_zhubo settings = Robolectric.buildActivity(MeiyanSet_zhubo.class, open).setup().get();
        settings.findViewById(R.id.btn_camera_beauty).performClick();
        int[] seeks = {R.id.seek_mopi, R.id.seek_meibai, R.id.seek_hongrun, R.id.seek_dayan, R.id.seek_shoulian};
        // Each bar gets its own value (10, 20, 30, 40 and 50), so a read-back that mixes up two
        // bars would fail.
        for (int i = 0; i < seeks.length; i++) ((SeekBar) settings.findViewById(seeks[i])).setProgress(10 * (i + 1));
        settings.findViewById(R.id.btn_camera_filter).performClick();
        ((android.view.ViewGroup) settings.findViewById(R.id.filter_chooser)).getChildAt(3).performClick();
        // The shutter button must finish the activity. The second instance is built fresh from the
        // same intent, so matching values prove they were persisted rather than kept in the first
        // instance.
        settings.findViewById(R.id.btn_camera_shutter).performClick();
        assertTrue(settings.isFinishing());

        MeiyanSet_zhubo again = Robolectric.buildActivity(MeiyanSet_zhubo.class, open).setup().get();
        for (int i = 0; i < seeks.length; i++) assertEquals(10 * (i + 1), ((SeekBar) again.findViewById(seeks[i])).getProgress());
        // Mode 0 is Context.MODE_PRIVATE, and the empty default would fail the check if nothing
        // had been saved.
        assertEquals("cool", again.getSharedPreferences("activity", 0).getString("vfilter", ""));
    }

    @Test
    public void aMissedCallShowsItsTime() throws Exception {
        AppTestSupport.signUpAsMan();
        // The man's id is kept here because womansPage then replaces Util.userid with the woman's.
        String man = Util.userid;
        womansPage();
        // He called her and gave up before she answered: his app records her missed call.
        StubServer.OPS.get("call_detail_record_add").apply(new String[] {man, Util.userid, "视频通话", "00:00", "0"});
        SimpleDateFormat clock = new SimpleDateFormat("H:mm");
        // The clock is read before and after the list loads, and the row may match either reading,
        // so crossing a minute boundary during the test does not fail it; H:mm has no leading
        // zero, as in 9:05.
        String before = clock.format(new Date());
        Missed_call_01198 missed = Robolectric.buildActivity(Missed_call_01198.class).setup().get();
        ListView list = missed.findViewById(R.id.listView);
        // The adapter is checked for null first because the list gets one only after the server
        // answers.
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 5000));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("未接视频来电", text(row, R.id.missed_style));
        String shown = text(row, R.id.missed_time);
        assertTrue(shown, shown.equals(before) || shown.equals(clock.format(new Date())));
    }
}
