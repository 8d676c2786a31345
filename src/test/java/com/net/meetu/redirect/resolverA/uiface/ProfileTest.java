/*
 * Tests another user's profile screen and the lists around it: details and distance, the recorded
 * visit, follow and unfollow, say hi, the non-VIP gates on the like and visitor lists, reporting,
 * the photo pager, and call and contact gates. setUp signs up a man whose id becomes me, then
 * creates a woman through the wx_login server operation, whose id becomes her. Tests open her
 * profile with openProfile, act through popups via tapFollow, and read popup text with
 * shownPopupText. StubServer.OPS is called directly to seed or read server rows, so the assertions
 * compare screens against the server.
 */
package com.net.meetu.redirect.resolverA.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverA.getset.saypicts;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.net.meetu.redirect.resolverB.uiface.Report_01201B;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Another user's profile: details and the visit, follow / unfollow, say hi, the non-VIP list gate, report and the photo pager. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Both ids are reset in every setUp: me is the signed-in man, her is the woman created on the
     * server.
     */
    private String me, her;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshApp();
        AppTestSupport.signUpAsMan();
        me = Util.userid;
        // The wx_login reply is a JSON array whose first object holds the new user's id. Her
        // account exists only on the server and is never signed in on this device.
        String row = StubServer.OPS.get("wx_login").apply(new String[] {"wx-" + System.nanoTime(), "丽丽", "lili.jpg", "女", "", "", "25"});
        her = new JSONArray(row).getJSONObject(0).getString("id");
    }

    private Personal_details_01198 openProfile() {
        Personal_details_01198 profile = Robolectric.buildActivity(Personal_details_01198.class, new Intent().putExtra("user_id", her)).setup().get();
        // Waiting for both the nickname and the follow icon's background ensures the details reply
        // and the follow state have been applied before a test reads attentionState.
        assertTrue(await(() -> "丽丽".equals(profile.nicknameText.getText().toString()) && profile.attentionIcon.getBackground() != null, 10000));
        return profile;
    }

    /**
     * The same popup item toggles following, so the expected value is 1 after a follow and 0 after
     * an unfollow.
     */
    private void tapFollow(Personal_details_01198 profile, int expected) {
        profile.findViewById(R.id.more).performClick();
        profile.popupWindow.getContentView().findViewById(R.id.attention).performClick();
        assertTrue(await(() -> profile.attentionState == expected, 10000));
    }

    /** The first text of the popup last shown, or null. */
    private static String shownPopupText() {
        // Only the application's latest popup is inspected, and a dismissed popup counts as none.
        // The casts require a content view that is a ViewGroup with a TextView as its first child.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) return null;
        return ((TextView) ((android.view.ViewGroup) popup.getContentView()).getChildAt(0)).getText().toString();
    }

    @Test
    public void profileShowsTheServersDetailsAndRecordsTheVisit() throws Exception {
        // Both users get coordinates through searchmyinfo so a distance can be computed; the
        // points differ by 0.02 degrees in both latitude and longitude.
        StubServer.OPS.get("searchmyinfo").apply(new String[] {me, "39.9300", "116.4200"});
        StubServer.OPS.get("searchmyinfo").apply(new String[] {her, "39.9500", "116.4400"});
        Personal_details_01198 profile = openProfile();
        assertEquals("25", profile.ageText.getText().toString());
        // The profile's distance must equal the "address" of her row in page 1 of the "新加入" list,
        // as seen by me, plus " km". If she is absent from that page, only the two-decimal format
        // check below applies.
        JSONArray listed = new JSONArray(StubServer.OPS.get("seactive").apply(new String[] {"新加入", "1", me}));
        for (int i = 0; i < listed.length(); i++) {
            if (her.equals(listed.getJSONObject(i).optString("id"))) {
                assertEquals(listed.getJSONObject(i).getString("address") + " km", profile.addressText.getText().toString());
            }
        }
        assertTrue(profile.addressText.getText().toString().matches("\\d+\\.\\d\\d km"));
        assertEquals(her, profile.uidText.getText().toString());
        // Her new account shows "(0)" as its tip sum, and the carousel holds a single entry.
        assertTrue(await(() -> "(0)".equals(profile.tipSumText.getText().toString()), 10000));
        assertEquals(1, profile.carouselAdapter.getCount());

        AtomicReference<ArrayList<User_01196>> visitors = new AtomicReference<>();
        // UsersRequest delivers its result list as msg.obj to this main-looper handler. The
        // AtomicReference carries it back to the waiting test.
        Handler reply = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                visitors.set((ArrayList<User_01196>) msg.obj);
            }
        };
        // Opening her profile recorded a visit, so her visitor list, page 1, holds exactly one
        // entry whose target id is me.
        new Thread(new UsersRequest("findall_targets", new String[] {her, "1"}, reply).runnable).start();
        assertTrue(await(() -> visitors.get() != null, 10000));
        assertEquals(1, visitors.get().size());
        assertEquals(me, visitors.get().get(0).getTarget_id());
    }

    @Test
    public void followThenUnfollowFollowsTheServer() {
        Personal_details_01198 profile = openProfile();
        // A freshly created pair starts unfollowed.
        assertEquals(0, profile.attentionState);
        tapFollow(profile, 1);
        assertEquals(profile.getString(R.string.attention_sucess), ShadowToast.getTextOfLatestToast());

        // The follow list loads from the server when created. Its one row shows her nickname, and
        // tapping the row's user view opens her profile through "user_id".
        My_follow_01196A follows = Robolectric.buildActivity(My_follow_01196A.class).setup().get();
        assertTrue(await(() -> follows.adapter != null && follows.adapter.getCount() == 1, 10000));
        View row = follows.adapter.getView(0, null, follows.listView);
        assertEquals("丽丽", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        row.findViewById(R.id.user).performClick();
        assertEquals(her, shadowOf(follows).getNextStartedActivity().getStringExtra("user_id"));

        // Making her follow me back on the server is what gives the mutual list its single row.
        StubServer.OPS.get("add_guanzhu").apply(new String[] {her, me});
        My_togetherlike_01196A together = Robolectric.buildActivity(My_togetherlike_01196A.class).setup().get();
        assertTrue(await(() -> together.adapter != null && together.adapter.getCount() == 1, 10000));

        // Unfollowing empties the follow list, which then shows showLayout, and a reopened profile
        // reads 0 from the server.
        tapFollow(profile, 0);
        assertEquals(profile.getString(R.string.person_attention_cancel_suc), ShadowToast.getTextOfLatestToast());
        My_follow_01196A none = Robolectric.buildActivity(My_follow_01196A.class).setup().get();
        assertTrue(await(() -> none.showLayout.getVisibility() == View.VISIBLE, 10000));
        assertEquals(0, openProfile().attentionState);
    }

    @Test
    public void sayHiOnceThenTheButtonStaysDisabled() {
        Personal_details_01198 profile = openProfile();
        // Say hi starts enabled for a pair who have not greeted.
        assertTrue(profile.sayHiAllowed);
        profile.findViewById(R.id.sayhi).performClick();
        assertTrue(await(() -> profile.getString(R.string.hello_sucess).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The server has the greeting: a second one is refused.
        assertTrue(await(() -> StubServer.OPS.get("sayhi").apply(new String[] {me, her}).contains("\"0\""), 10000));

        // A newly opened profile picks up the stored greeting, so say hi is disabled and a tap
        // only toasts hello_already.
        Personal_details_01198 again = openProfile();
        assertFalse(again.sayHiAllowed);
        again.findViewById(R.id.sayhi).performClick();
        assertTrue(await(() -> again.getString(R.string.hello_already).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void nonVipSeesTheFixedListsAndIsSentToTheWallet() {
        // Her follow gives me one real liker. Even so, the non-VIP like list shows five items and
        // the count "5 ".
        StubServer.OPS.get("add_guanzhu").apply(new String[] {her, me});
        // Clearing vipyearprice lets the wait detect the screen loading it again; it must become
        // "980" while Util.vip stays "0".
        Util.vipyearprice = "";
        Intent extras = new Intent().putExtra("gender", "男").putExtra("myphoto", "");
        My_likeme_01196A likers = Robolectric.buildActivity(My_likeme_01196A.class, extras).setup().get();
        assertEquals(5, likers.adapter.getCount());
        assertEquals("5 ", likers.likeNumText.getText().toString());
        assertTrue(await(() -> "980".equals(Util.vipyearprice), 10000));
        assertEquals("0", Util.vip);
        // As a non-VIP, tapping any liker opens the VIP popup, whose select_vip starts the wallet
        // with style "vip".
        likers.gridView.performItemClick(null, 0, 0);
        assertTrue(likers.popupWindow.isShowing());
        likers.popupWindow.getContentView().findViewById(R.id.select_vip).performClick();
        Intent wallet = shadowOf(likers).getNextStartedActivity();
        assertEquals("com.net.meetu.redirect.resolverC.uiface.my_wallet_01182", wallet.getComponent().getClassName());
        assertEquals("vip", wallet.getStringExtra("style"));

        // The non-VIP visitor grid has nine cells, the ninth labelled "更多" in its access-time
        // field. Tapping that cell also opens the VIP popup.
        My_visitor_01196A visitors = Robolectric.buildActivity(My_visitor_01196A.class, extras).setup().get();
        assertEquals(9, visitors.adapter.getCount());
        assertEquals("更多", visitors.visitors.get(8).getTarget_access_time());
        visitors.gridView.performItemClick(null, 8, 8);
        assertTrue(visitors.popupWindow.isShowing());
    }

    @Test
    public void reportIsStoredAndAPhotoOpensThePager() {
        Report_01201B report = Robolectric.buildActivity(Report_01201B.class, new Intent().putExtra("others_id", her)).setup().get();
        // Picks report option L1 and adds the text "骚扰"; the confirmation is a popup whose first
        // text is report_done, not a toast.
        report.findViewById(R.id.L1).performClick();
        ((TextView) report.findViewById(R.id.edit)).setText("骚扰");
        report.findViewById(R.id.tijiao).performClick();
        assertTrue(await(() -> report.getString(R.string.report_done).equals(shownPopupText()), 10000));

        Personal_details_01198 profile = openProfile();
        // The carousel's single child is her head picture. Tapping it starts the pager with a
        // one-entry saypicts list under IMAGE_URLS_KEY, and the pager's adapter shows one page.
        assertTrue(await(() -> profile.carousel.getChildCount() == 1, 10000));
        profile.carousel.getChildAt(0).performClick();
        Intent pager = shadowOf(profile).getNextStartedActivity();
        ArrayList<saypicts> pictures = (ArrayList<saypicts>) pager.getSerializableExtra(ImagePagerActivity.IMAGE_URLS_KEY);
        assertEquals(1, pictures.size());
        assertTrue(pictures.get(0).getPict().endsWith("/img/imgheadpic/lili.jpg"));
        ImagePagerActivity photos = Robolectric.buildActivity(ImagePagerActivity.class, pager).setup().get();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) photos.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void callsContactAndBlacklistFollowTheGates() throws Exception {
        Personal_details_01198 profile = openProfile();
        // A newly signed-up man has no coins, so the video call shows the no-balance popup.
        // Cancelling it dismisses the popup, so shownPopupText returns null.
        String noBalance = profile.getString(R.string.no_balance_tips);
        profile.findViewById(R.id.video_call).performClick();
        assertTrue(await(() -> noBalance.equals(shownPopupText()), 10000));
        profile.popupWindow.getContentView().findViewById(R.id.select_cancel).performClick();
        assertEquals(null, shownPopupText());
        // Her contact is public, but it costs coins this man has not got.
        profile.findViewById(R.id.more).performClick();
        profile.popupWindow.getContentView().findViewById(R.id.look_contact).performClick();
        assertTrue(await(() -> noBalance.equals(shownPopupText()), 10000));

        profile.findViewById(R.id.more).performClick();
        profile.popupWindow.getContentView().findViewById(R.id.blacklist).performClick();
        // Blacklisting sets blacklistFlag to "1", and the server's blacklist_search reply for me
        // and her then contains "1".
        assertTrue(await(() -> "1".equals(profile.blacklistFlag), 10000));
        assertTrue(StubServer.OPS.get("blacklist_search").apply(new String[] {me, her}).contains("\"1\""));

        // A second man's profile is opened so that a call to someone of the same gender can be
        // tried; a voice call tap is refused by the toast "不能对同性发视频!".
        String row = StubServer.OPS.get("wx_login").apply(new String[] {"wx-" + System.nanoTime(), "阿强", "", "男", "", "", "30"});
        String man = new JSONArray(row).getJSONObject(0).getString("id");
        Personal_details_01198 sameGender = Robolectric.buildActivity(Personal_details_01198.class, new Intent().putExtra("user_id", man)).setup().get();
        assertTrue(await(() -> "阿强".equals(sameGender.nicknameText.getText().toString()), 10000));
        sameGender.findViewById(R.id.voice_call).performClick();
        assertTrue(await(() -> "不能对同性发视频!".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
