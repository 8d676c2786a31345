/*
 * Tests the 消息 tab: chat sessions built from incoming XMPP messages with their unread counts, call
 * records, deleting all sessions, and the robot's scripted sessions and incoming call. setUp gives
 * each test a fresh app and a signed-up man. receive feeds messages through ChatNotifier as if a
 * peer had sent them, which stores the sessions that ResumeListPage then loads. The robot test
 * turns its switch on through a system property before starting the splash screen. tearDown turns
 * the switch off again, because the robot's loop keeps running after the test ends.
 */
package com.net.meetu.redirect.resolverC.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.chat.db.RobotGirlDao;
import app.chat.db.RobotMsgDao;
import app.chat.db.SessionDao;
import app.chat.notify.ChatNotifier;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;
import com.net.meetu.pro.splashactivity;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.GukeActivity;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.ZhuboInfo;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Session;

import java.io.File;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** 消息: the stored chat sessions with their unread counts, the call records, deleting them all, and the robot's sessions and call. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
        AppTestSupport.signUpAsMan();
    }

    @After
    public void tearDown() {
        // Cleared so that any later app start reads the switch as off.
        System.clearProperty("switch.robotswith");
        Util.robotswith = 0;   // the robot's loop outlives the test; with the switch off it sends nothing
    }

    static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view is ready when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Hands each text to the app's chat listener as the XMPP server delivers a message from peer. */
    private static void receive(String peer, String name, String... texts) {
        ChatNotifier notifier = new ChatNotifier(RuntimeEnvironment.getApplication());
        for (String text : texts) {
            // The body joins text, the chat_text type, a timestamp, the sender's name and an
            // avatar URL with 卍, and is addressed to the current user.
            Message message = new Message(Util.userid + "@localhost", text + "卍chat_text卍2026-12-14 10:00:00卍" + name + "卍http://localhost:8090/img/nv.png");
            // The peer id before @localhost keys the stored session, so each peer gets its own
            // session.
            message.setFrom(peer + "@localhost");
            notifier.handleMessage(message);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void storedSessionsShowWithUnreadCountsAndEachCallRecordHasItsRow() {
        receive("20001", "晚风", "你好", "在吗");
        receive("20002", "云朵", "hi");
        ResumeListPage page = host(new ResumeListPage());
        ListView list = (ListView) page.getView().findViewById(R.id.list);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 5000));
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            // Rows are built from the adapter and keyed by nickname, so the checks do not depend
            // on the order of the two sessions.
            View row = list.getAdapter().getView(i, null, list);
            rows.put(text(row, R.id.nickname), row);
        }
        // A session shows its last message and counts each unread one: two messages from one peer
        // give 2, one gives 1.
        assertEquals("在吗", text(rows.get("晚风"), R.id.content));
        assertEquals("2", text(rows.get("晚风"), R.id.tv_noread));
        assertEquals("1", text(rows.get("云朵"), R.id.tv_noread));
        assertTrue(await(() -> list.getChildCount() == 2, 5000));   // each session has its row laid out

        // 通话记录: three calls from 小雅 that he missed, a row laid out for each.
        for (int i = 0; i < 3; i++) StubServer.OPS.get("call_detail_record_add").apply(new String[] {"10001", Util.userid, "视频通话", "00:00", "0"});
        // The call tab's fragment is created on this click, so both callFragment and its adapter
        // are waited for.
        page.getView().findViewById(R.id.call).performClick();
        assertTrue(await(() -> page.callFragment != null && page.callFragment.listView.getAdapter() != null, 5000));
        ListView calls = page.callFragment.listView;
        assertEquals(3, calls.getAdapter().getCount());
        assertTrue(await(() -> calls.getChildCount() == 3, 5000));
    }

    @Test
    public void deleteAllClearsTheSessions() {
        receive("20003", "星河漫步", "早");
        ResumeListPage page = host(new ResumeListPage());
        ListView list = (ListView) page.getView().findViewById(R.id.list);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 5000));
        page.getView().findViewById(R.id.delete_message).performClick();
        // Delete first asks in a popup, and only queding clears the sessions.
        assertTrue(page.popupWindow.isShowing());
        page.popupWindow.getContentView().findViewById(R.id.queding).performClick();
        assertTrue(await(() -> list.getAdapter().getCount() == 0, 5000));
        // The clear also reaches the local session table, not just the list.
        assertEquals(0, new SessionDao(RuntimeEnvironment.getApplication()).querySessions(Util.userid).size());
    }

    @Test
    public void withTheRobotSwitchOnAManGetsTheScriptsMessagesAndItsCall() {
        Application app = RuntimeEnvironment.getApplication();
        // The robot's stored girls, messages and script file are removed, so this start must fetch
        // the script again.
        new RobotGirlDao(app).deleteAll();
        new RobotMsgDao(app).clearMessages();
        new File(app.getFilesDir(), "robotg.json").delete();
        // Set before the splash screen starts, so the app reads the switch as on.
        System.setProperty("switch.robotswith", "1");
        Robolectric.buildActivity(splashactivity.class).setup();   // the saved man starts the app
        Intent[] call = new Intent[1];
        assertTrue(await(() -> {
            // Each poll drains all started activities and keeps the GukeActivity start among them;
            // the long timeout covers the script download and the robot's own sending.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (GukeActivity.class.getName().equals(i.getComponent().getClassName())) call[0] = i;
            }
            return call[0] != null;
        }, 40000));
        assertTrue(new File(app.getFilesDir(), "robotg.json").length() > 0);   // the script came from the server's zip
        ZhuboInfo caller = call[0].getParcelableExtra("zhubo");
        assertEquals("10001", caller.getUserId());
        assertEquals(2, caller.getCallType());   // an incoming call
        assertEquals(1, caller.getUserType());   // video
        Map<String, String> sessions = new HashMap<>();
        // Sessions keyed by sender id: the robot has written two, each under its own name.
        for (Session s : new SessionDao(app).querySessions(Util.userid)) sessions.put(s.getFrom(), s.getName());
        assertEquals("小雅", sessions.get("10001"));
        assertEquals("晴天", sessions.get("10002"));
    }
}
