/*
 * Drives the main screen Aipeng_fragement_01198 with its tab fragments. Tests sign a man up
 * through the launcher and build the screen from the intent it returns, or set Util.gender to 女
 * directly for a woman, and read the single visible fragment with shownTab. Chat tests start
 * prosody, register peers through the stub's ops, and use a separate Smack client as the peer's
 * device, reading what the app sends with next. The update test sets the app.version system
 * property, which tearDown clears so later tests are not affected.
 */
package com.net.meetu.redirect.resolverA.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.chat.notify.ChatNotifier;
import chat.send.ChatHelper;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.ZhuboInfo;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverB.interface4.agora.host.GukeInfo;
import com.net.meetu.redirect.resolverC.uiface.ChatTabsFragment;
import com.net.meetu.redirect.resolverC.uiface.GoddessTabsFragment;
import com.net.meetu.redirect.resolverC.uiface.MyPageFragment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StoreAccess;
import stubserver.StubServer;

/** The main screen: its tabs per gender, the update download, the recommend popup and 求撩 for men, the grab hall for women, the 消息 badge. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
    }

    @After
    public void tearDown() {
        // The property changes what the update check sees, so it must not carry over into later
        // tests.
        System.clearProperty("app.version");
    }

    private static Fragment shownTab(Aipeng_fragement_01198 hub) {
        // Idling first runs pending fragment transactions, so hide and show calls are applied
        // before the fragments are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                // Fails if a second fragment is added and not hidden, which would mean two tabs
                // show at once.
                assertNull("one tab at a time", shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void manLandsOnQiuliaoAndSwitchesToLiaochang() {
        Aipeng_fragement_01198 hub = Robolectric.buildActivity(Aipeng_fragement_01198.class, AppTestSupport.signUpAsMan()).setup().get();
        // The 求撩 extra from the sign-up lands a man on ChatSettingsFragment.
        assertTrue(shownTab(hub) instanceof ChatSettingsFragment);
        assertTrue(hub.findViewById(R.id.tab_qiuliao).isSelected());
        hub.findViewById(R.id.tab_liaochang).performClick();
        assertTrue(shownTab(hub) instanceof ChatTabsFragment);
        assertTrue(hub.findViewById(R.id.tab_liaochang).isSelected());
        assertFalse(hub.findViewById(R.id.tab_qiuliao).isSelected());
    }

    @Test
    public void womanHasTheGrabHallTabAndIsAskedToBecomeAGoddess() {
        Util.gender = "女";
        // With iszhubo "0" she has no goddess status yet, which is what brings up notAuthPopup.
        Util.iszhubo = "0";
        Aipeng_fragement_01198 hub = Robolectric.buildActivity(Aipeng_fragement_01198.class,
                new Intent().putExtra("select", "求撩")).setup().get();
        // For a woman the same tab is labelled 抢聊 and shows GoddessTabsFragment instead.
        assertEquals("抢聊", ((TextView) hub.findViewById(R.id.tab_qiuliao)).getText().toString());
        assertTrue(shownTab(hub) instanceof GoddessTabsFragment);
        assertTrue(hub.notAuthPopup.isShowing());
        hub.notAuthPopup.getContentView().findViewById(R.id.r_back).performClick();
        assertFalse(hub.notAuthPopup.isShowing());
        hub.findViewById(R.id.tab_mine).performClick();
        assertTrue(shownTab(hub) instanceof MyPageFragment);
    }

    @Test
    public void updatePopupOnlyWhenTheServerHasANewerVersion() throws Exception {
        Intent home = AppTestSupport.signUpAsMan();
        // The property gives the version the update check compares. Pairing 2.10.0 (offered) with
        // 2.5.9 (not offered) also shows that versions compare by number in each part, since as
        // strings 2.10.0 sorts before 2.5.9.
        System.setProperty("app.version", "2.10.0");
        Aipeng_fragement_01198 hub = Robolectric.buildActivity(Aipeng_fragement_01198.class, home).setup().get();
        assertTrue(await(() -> hub.generalPopup != null && hub.generalPopup.isShowing(), 10000));
        // text3 is the popup's download button.
        hub.generalPopup.getContentView().findViewById(R.id.text3).performClick();
        Intent download = shadowOf(hub).getNextStartedActivity();
        assertEquals(DownloadActivityApk.class.getName(), download.getComponent().getClassName());
        // The file name is quyuan followed by the version, and the URL ends in /apk/ plus that
        // name and .apk.
        assertEquals("quyuan2.10.0", download.getStringExtra("name"));
        assertTrue(download.getStringExtra("url").endsWith("/apk/quyuan2.10.0.apk"));
        Robolectric.buildActivity(DownloadActivityApk.class, download).setup();
        // A dialog after the download marks that the install step started.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null, 10000));   // downloaded: the install step asks for its permission
        try (InputStream in = new URL(download.getStringExtra("url")).openStream()) {
            // The download is stored as DCIM/bili/boxing/quyuan2.10.0, without the .apk suffix,
            // and must equal what the server serves byte for byte.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "DCIM/bili/boxing/quyuan2.10.0").toPath()));
        }

        System.setProperty("app.version", "2.5.9");
        // Emptied so that the wait below only passes once the new check has run.
        Util.updatetest = "";
        Aipeng_fragement_01198 current = Robolectric.buildActivity(Aipeng_fragement_01198.class, home).setup().get();
        assertTrue(await(() -> "2.5.9".equals(Util.updatetest), 10000));
        // Half a second more of looper time gives a late popup the chance to show before the
        // check.
        await(() -> false, 500);
        // Some other popup, such as the recommendation popup, may still show, but it must not
        // carry the download button.
        assertTrue(current.generalPopup == null || current.generalPopup.getContentView().findViewById(R.id.text3) == null);
    }

    @Test
    public void manIsOfferedNineWomenToGreet() {
        for (int i = 0; i < 9; i++) {
            // The + i keeps the nine phone numbers distinct even if nanoTime returns the same
            // value twice.
            String phone = String.format("138%08d", (System.nanoTime() + i) % 100000000L);
            assertEquals("1", StubServer.OPS.get("user_register").apply(new String[] {phone, "nv.png", "女" + i, "25", "", "女"}));
        }
        Aipeng_fragement_01198 hub = Robolectric.buildActivity(Aipeng_fragement_01198.class, AppTestSupport.signUpAsMan()).setup().get();
        assertTrue(await(() -> hub.generalPopup != null && hub.generalPopup.isShowing(), 10000));
        GridView grid = (GridView) hub.generalPopup.getContentView().findViewById(R.id.tuijian_grid);
        assertEquals(9, hub.recommendList.size());
        // Every recommended woman starts selected; the tap on item 0 below clears only that one.
        assertTrue(hub.recommendList.get(0).isSelected());
        grid.performItemClick(null, 0, 0);
        assertFalse(hub.recommendList.get(0).isSelected());
        hub.generalPopup.getContentView().findViewById(R.id.tuijian_send).performClick();
        // Sending the greetings closes the popup.
        assertFalse(hub.generalPopup.isShowing());
    }

    @Test
    public void messageTabBadgeCountsTheStoredUnreadMessages() {
        Intent home = AppTestSupport.signUpAsMan();
        ChatNotifier notifier = new ChatNotifier(RuntimeEnvironment.getApplication());
        for (String text : new String[] {"你好", "在吗", "hi"}) {
            Message message = new Message(Util.userid + "@localhost", text + "卍chat_text卍2026-12-14 10:00:00卍晚风卍http://localhost:8090/img/nv.png");
            message.setFrom("20001@localhost");
            // handleMessage stores each incoming message as unread before the main screen exists.
            notifier.handleMessage(message);
        }
        Aipeng_fragement_01198 hub = Robolectric.buildActivity(Aipeng_fragement_01198.class, home).setup().get();
        // The badge counts the three stored messages once the screen loads them.
        assertTrue(await(() -> "3".equals(hub.unreadCountView.getText().toString())
                && hub.unreadCountView.getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void aMessageWhileTheMainScreenIsOpenUpdatesTheBadgeAndNotifies() {
        Aipeng_fragement_01198 hub = Robolectric.buildActivity(Aipeng_fragement_01198.class, AppTestSupport.signUpAsMan()).setup().get();
        Message message = new Message(Util.userid + "@localhost", "在吗卍chat_text卍2026-12-14 10:00:00卍晚风卍http://localhost:8090/img/nv.png");
        message.setFrom("20001@localhost");
        new ChatNotifier(RuntimeEnvironment.getApplication()).handleMessage(message);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A message arriving while the screen is open updates the badge and also posts a
        // notification.
        assertTrue(await(() -> "1".equals(hub.unreadCountView.getText().toString())
                && !shadowOf(notifications).getAllNotifications().isEmpty(), 10000));
    }

    @Test
    public void manSeeksAChatAndEachWomanFoundIsAsked() throws Exception {
        AppTestSupport.startXmpp();
        String her = AppTestSupport.newUser("她", "女");
        BlockingQueue<Message> inbox = new LinkedBlockingQueue<>();
        XMPPTCPConnection herDevice = AppTestSupport.chatClient(her, inbox);
        try {
            Aipeng_fragement_01198 hub = Robolectric.buildActivity(Aipeng_fragement_01198.class, AppTestSupport.signUpAsMan()).setup().get();
            // Coins are set after sign-up, because the user only exists on the server from then
            // on.
            StoreAccess.setCoins(Util.userid, 100);
            assertTrue(await(() -> ChatHelper.xmppConnection != null && ChatHelper.xmppConnection.isAuthenticated(), 15000));
            // Called for its side effect: it idles the looper so the tab is in place before its
            // buttons are tapped.
            shownTab(hub);
            hub.findViewById(R.id.voice_chat).performClick();
            // voice_chat picks the voice request and sub posts it, which searches for women and
            // opens the seek screen with type 1 and price 10.
            hub.findViewById(R.id.sub).performClick();
            assertTrue(await(() -> shadowOf(hub).peekNextStartedActivity() != null, 10000));
            Intent seek = shadowOf(hub).getNextStartedActivity();
            assertEquals(Seek_tease_01196A.class.getName(), seek.getComponent().getClassName());
            assertEquals("1", seek.getStringExtra("type"));
            assertEquals("10", seek.getStringExtra("price"));
            // The first woman found is the one registered above, passed in the serializable users
            // list.
            assertEquals(her, ((User_01196) ((List<?>) seek.getSerializableExtra("users")).get(0)).getId());

            Seek_tease_01196A screen = Robolectric.buildActivity(Seek_tease_01196A.class, seek).setup().get();
            String asked = AppTestSupport.next(inbox).getBody();
            // The request's body begins with type:price, 1:10, then ask_for_chat, and ends with
            // the asking man's id.
            assertTrue(asked, asked.startsWith("1:10卍ask_for_chat卍") && asked.endsWith("卍" + Util.userid));
            // 已通知的女生 counts every woman found once each has been asked.
            String found = "" + ((List<?>) seek.getSerializableExtra("users")).size();
            // numberText shows the count of women asked, equal to the size of the users list.
            assertTrue(await(() -> found.equals(screen.numberText.getText().toString()), 5000));
            String post = "\"user_id\":\"" + Util.userid + "\",\"type\":\"1\"";
            // While the seek screen is open, the find_qiangliao op lists his type 1 post for her.
            assertTrue(StubServer.OPS.get("find_qiangliao").apply(new String[] {her}).contains(post));
            screen.findViewById(R.id.retback).performClick();
            // Leaving with retback withdraws the post, so it vanishes from her list.
            assertTrue(await(() -> !StubServer.OPS.get("find_qiangliao").apply(new String[] {her}).contains(post), 5000));
        } finally {
            // Disconnecting in finally ends her session on the server even when an assertion
            // failed.
            herDevice.disconnect();
        }
    }

    @Test
    public void theVoicePricePickerOpensOnThePriceThatConfirmPosts() {
        Aipeng_fragement_01198 hub = Robolectric.buildActivity(Aipeng_fragement_01198.class, AppTestSupport.signUpAsMan()).setup().get();
        ChatSettingsFragment tab = (ChatSettingsFragment) shownTab(hub);
        hub.findViewById(R.id.voice_chat).performClick();
        hub.findViewById(R.id.aidoupop).performClick();
        tab.aidouPopup.getContentView().findViewById(R.id.queding).performClick();
        // Confirming without touching the picker records the price it opened on.
        String posted = tab.aidouText.getText().toString();
        // A tap on the picker without a move takes the price it shows.
        hub.findViewById(R.id.aidoupop).performClick();
        View picker = tab.aidouPopup.getContentView().findViewById(R.id.pickview);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Down and up at the same point make a tap without a move.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        tab.aidouPopup.getContentView().findViewById(R.id.queding).performClick();
        // After the tap, confirm must post the same price as before.
        assertEquals(posted, tab.aidouText.getText().toString());
    }

    @Test
    public void womanGrabsAPostedVideoRequestInTheGrabHall() throws Exception {
        AppTestSupport.startXmpp();
        String man = AppTestSupport.newUser("他", "男");
        StoreAccess.setCoins(man, 100);
        // His request is posted straight through the stub with type 0 and price 10; the op answers
        // "1".
        assertEquals("1", StubServer.OPS.get("add_qiuliao").apply(new String[] {man, "0", "10"}));
        BlockingQueue<Message> inbox = new LinkedBlockingQueue<>();
        XMPPTCPConnection hisDevice = AppTestSupport.chatClient(man, inbox);
        try {
            // signIn also waits for her chat login, so the grab can message him at once.
            AppTestSupport.signIn("13900000002");
            Aipeng_fragement_01198 hub = Robolectric.buildActivity(Aipeng_fragement_01198.class, new Intent().putExtra("select", "求撩")).setup().get();
            hub.findViewById(R.id.tab_qiuliao).performClick();
            OnlineHostFragment hall = (OnlineHostFragment) shownTab(hub);
            assertTrue(await(() -> hall.hostList != null && hall.hostList.stream().anyMatch(q -> man.equals(q.getUser_id())), 10000));
            int row = 0;
            while (!man.equals(hall.hostList.get(row).getUser_id())) row++;
            // The started-activities queue is shared by the app, so it is drained of the sign-in's
            // start to leave only the grab's start for the peek below.
            while (shadowOf(hub).getNextStartedActivity() != null) { }   // the sign-in's own start
            hall.listView.performItemClick(null, row, 0);
            assertTrue(await(() -> shadowOf(hub).peekNextStartedActivity() != null, 10000));
            GukeInfo call = shadowOf(hub).getNextStartedActivity().getParcelableExtra("guke");
            assertEquals(man, call.getUserId());
            assertEquals(1, call.getMode());   // video
            // The caller's photo is the stub's nan.png, set when newUser registered him as a man.
            assertEquals(Util.url + "/img/nan.png", call.getPhoto());
            // His device is told of the grab and rung for her video call in the room she opened, at his post's price.
            List<String> told = List.of(AppTestSupport.next(inbox).getBody(), AppTestSupport.next(inbox).getBody());
            assertTrue(told.stream().anyMatch(b -> b.startsWith("0:10卍grab_chat卍")));
            // The invitation starts with the room id she opened, then p2pvideo, and ends with her
            // id, 2, 1 and his price 10.
            assertTrue(told.stream().anyMatch(b -> b.startsWith(call.getRoomId() + "卍p2pvideo卍") && b.endsWith("卍" + Util.userid + "卍2卍1卍10")));
        } finally {
            hisDevice.disconnect();
        }
    }

    @Test
    public void whenAWomanGrabsHisPostTheMansWaitEndsAndHerCallRingsOnHisDevice() throws Exception {
        AppTestSupport.startXmpp();
        String her = AppTestSupport.newUser("她", "女");
        BlockingQueue<Message> inbox = new LinkedBlockingQueue<>();
        XMPPTCPConnection herDevice = AppTestSupport.chatClient(her, inbox);
        try {
            AppTestSupport.signUpAsMan();
            // A millisecond timestamp gives the room a fresh id for the push below.
            String me = Util.userid, room = "" + System.currentTimeMillis();
            StoreAccess.setCoins(me, 100);
            assertTrue(await(() -> ChatHelper.xmppConnection != null && ChatHelper.xmppConnection.isAuthenticated(), 15000));
            Seek_tease_01196A screen = Robolectric.buildActivity(Seek_tease_01196A.class,
                    new Intent().putExtra("type", "0").putExtra("price", "10")).setup().get();
            // Waits until the post opened by the seek screen is visible to her.
            assertTrue(await(() -> StubServer.OPS.get("find_qiangliao").apply(new String[] {her}).contains(me), 10000));
            // Clears earlier starts so the next started activity is the incoming call.
            shadowOf(screen).clearNextStartedActivities();

            // Her device grabs the post, tells him, and dials him by video in a new room.
            assertTrue(StubServer.OPS.get("isone_on_one").apply(new String[] {me, ""}).contains("\"0\""));
            // The grab message from her device carries type 0 and price 10, like his post.
            ChatManager.getInstanceFor(herDevice).createChat(me + "@localhost", null).sendMessage("0:10卍grab_chat卍2026-12-15 10:00:00卍她卍nv.png");
            // The push carries her id, name and photo, his id, the room, and 2 and 1, which the
            // call must read back as callType and userType.
            StubServer.OPS.get("pushp2pvideo").apply(new String[] {"", her, "她", "nv.png", me, room, "2", "1"});
            // Her grab ends his wait, so the seek screen finishes.
            assertTrue(await(screen::isFinishing, 10000));
            assertTrue(await(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000));
            // The incoming call opens with a ZhuboInfo describing her as the caller.
            ZhuboInfo call = shadowOf(screen).getNextStartedActivity().getParcelableExtra("zhubo");
            assertEquals(her, call.getUserId());
            assertEquals(room, call.getRoomId());
            assertEquals(2, call.getCallType());
            assertEquals(1, call.getUserType());
        } finally {
            herDevice.disconnect();
        }
    }
}
