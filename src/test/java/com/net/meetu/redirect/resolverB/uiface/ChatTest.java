/*
 * Tests one-to-one chat in ChatActivity_KF against live Smack clients for the service account 100
 * and the ordinary user 20999. Each test empties the local message and session tables, connects
 * both clients, and reads what they receive from two bounded queues; replies are sent by those
 * clients in the app's 卍-separated format built by body. Helpers open the chat screen, read a
 * peer's unread count from SessionDao, synthesize touches, render list rows and find received
 * messages. Together the tests cover text, voice, pictures with price gates, blacklisting and
 * clearing history, and check both the screen's list and the stored tables.
 */
package com.net.meetu.redirect.resolverB.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static com.net.meetu.pro.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.chat.db.MessageDao;
import app.chat.db.SessionDao;
import chat.send.ChatHelper;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;
import com.net.meetu.redirect.resolverA.core.UserAccountService;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Session;
import com.net.meetu.redirect.resolverB.openfire.uiface.ImgPageActivity;

import app.data.api.UserRecordApi;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StoreAccess;

/** One-to-one chat: the app's user against a service account (a second Smack client) through prosody. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * A phone number already registered on the test server and signed in with by most tests; a
     * second account at 13900000002 is the blacklisting peer.
     */
    public static final String GODDESS_PHONE = "13900000001";
    static final String SERVICE = "100", ORDINARY = "20999";
    /**
     * Peer-side clients, connected in setUp and disconnected in tearDown so no connection outlives
     * its test.
     */
    private XMPPTCPConnection service, ordinary;
    /**
     * Each client puts what it receives into its own queue of capacity 10; tests take from them
     * with next or poll.
     */
    private final BlockingQueue<Message> toService = new ArrayBlockingQueue<>(10), toOrdinary = new ArrayBlockingQueue<>(10);

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshApp();
        new MessageDao(RuntimeEnvironment.getApplication()).deleteAll();   // the chat database outlives a test
        new SessionDao(RuntimeEnvironment.getApplication()).deleteAllSessions();
        AppTestSupport.startXmpp(ORDINARY);   // the service accounts are users of the server, with chat accounts
        // Both clients connect after startXmpp so their queues only collect messages from this
        // test.
        service = AppTestSupport.chatClient(SERVICE, toService);
        ordinary = AppTestSupport.chatClient(ORDINARY, toOrdinary);
    }

    @After
    public void tearDown() {
        service.disconnect();
        ordinary.disconnect();
    }

    /**
     * Starts ChatActivity_KF fully set up for the given peer; the controller is returned so a test
     * can later pause, stop and destroy the screen.
     */
    static ActivityController<ChatActivity_KF> open(String peer, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity_KF.class)
                .putExtra("id", peer).putExtra("nickname", name).putExtra("photo", "http://localhost:8090/img/nv.png");
        return Robolectric.buildActivity(ChatActivity_KF.class, intent).setup();
    }

    /**
     * Reads the unread count stored in the session with this peer for the signed-in user, or -1
     * when there is no such session yet.
     */
    static int unread(String peer) {
        for (Session s : new SessionDao(RuntimeEnvironment.getApplication()).querySessions(Util.userid)) {
            if (peer.equals(s.getFrom())) return Integer.parseInt(s.getNotReadCount());
        }
        return -1;
    }

    @Test
    public void textGoesBothWaysWithAServiceAccountAndStaysLocalForAnOrdinaryUser() throws Exception {
        AppTestSupport.signIn(GODDESS_PHONE);
        String me = Util.userid;
        ActivityController<ChatActivity_KF> controller = open(SERVICE, "客服");
        ChatActivity_KF chat = controller.get();
        chat.inputEdit.setText("你好[face_01]");
        chat.findViewById(R.id.send_sms).performClick();

        // The body is split on 卍: field 0 is the text exactly as typed, face code included, and
        // field 1 is the type.
        Message sent = next(toService);
        String[] body = sent.getBody().split("卍");
        assertEquals("你好[face_01]", body[0]);
        assertEquals("chat_text", body[1]);
        assertTrue(sent.getFrom().startsWith(me + "@localhost"));
        assertTrue(await(() -> chat.msgList.size() == 1, 5000));
        assertEquals("你好[face_01]", chat.msgList.get(0).getContent());

        chat.findViewById(R.id.back).performClick();
        // With the screen destroyed, the reply below cannot land in an open list, so it must raise
        // the session's unread count to 1 instead.
        controller.pause().stop().destroy();
        ChatManager.getInstanceFor(service).createChat(me + "@localhost", null)
                .sendMessage("收到卍chat_text卍2026-12-14 10:00:00卍客服卍http://localhost:8090/img/nv.png");
        assertTrue(await(() -> unread(SERVICE) == 1, 10000));
        assertTrue(new MessageDao(RuntimeEnvironment.getApplication()).queryRecent(SERVICE, me, 0).stream()
                .anyMatch(m -> "收到".equals(m.getContent()) && m.getIsComing() == 0));

        open(SERVICE, "客服");
        // Just opening the chat again resets the stored unread count to 0.
        assertEquals(0, unread(SERVICE));

        ChatActivity_KF other = open(ORDINARY, "路人").get();
        other.inputEdit.setText("在吗");
        other.findViewById(R.id.send_sms).performClick();
        assertTrue(await(() -> other.msgList.size() == 1, 5000));
        assertEquals("在吗", new MessageDao(RuntimeEnvironment.getApplication()).queryRecent(ORDINARY, me, 0).get(0).getContent());
        // Text to an ordinary user is shown and stored locally but never reaches that user's
        // client, so a 2 s poll returns null.
        assertNull(toOrdinary.poll(2, TimeUnit.SECONDS));
    }

    @Test
    public void aManWithCoinsWritesToAServiceAccountAndReadsItsReply() throws Exception {
        AppTestSupport.signUpAsMan();
        String me = Util.userid;
        // The newly signed-up man must be logged into XMPP before sending, or the text would not
        // go out.
        assertTrue(await(() -> ChatHelper.xmppConnection != null && ChatHelper.xmppConnection.isAuthenticated(), 15000));
        StoreAccess.setCoins(me, 5);   // what a recharge would have left in the server's store
        ChatActivity_KF chat = open(SERVICE, "客服").get();
        chat.inputEdit.setText("你好");
        chat.findViewById(R.id.send_sms).performClick();

        assertEquals("你好", next(toService).getBody().split("卍")[0]);
        assertTrue(await(() -> chat.inputEdit.getText().length() == 0, 5000));   // a sent text leaves the box
        chat.inputEdit.setText("还在吗");   // a draft being typed when the reply comes stays
        ChatManager.getInstanceFor(service).createChat(me + "@localhost", null).sendMessage(body("您好，有什么可以帮您", "chat_text"));
        // Only a received message with exactly this content counts, so the echo of "你好" cannot
        // satisfy the wait.
        assertTrue(await(() -> received(chat, "您好，有什么可以帮您") >= 0, 10000));
        assertEquals("还在吗", chat.inputEdit.getText().toString());
        assertTrue(chat.msgList.stream().anyMatch(m -> m.getIsComing() != 0 && "你好".equals(m.getContent())));
    }

    /** Body of a chat message the way the app builds it: content, type, time, nickname, head picture. */
    static String body(String content, String type) {
        // For example, a text gives "x卍chat_text卍<now>卍客服卍<photo url>", while a picture has <now>卍
        // twice before the nickname.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()) + "卍";
        String time = now + ("msg_type_imgUrl".equals(type) ? now : "");   // pictures carry the time twice
        return content + "卍" + type + "卍" + time + "客服卍http://localhost:8090/img/nv.png";
    }

    static void touch(View v, int action) {
        // Down and event time are both now, at the view-local point (10, 100) with no meta state.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 100, 0));
    }

    /** The row views of the chat list at each position. */
    static View row(ChatActivity_KF chat, int position) {
        ListView list = chat.findViewById(R.id.message_chat_listview);
        // A null convertView makes the adapter build a fresh row for that position, independent of
        // what the list is showing.
        return chat.adapter.getView(position, null, list);
    }

    /** Position of the last received message with this content. */
    static int received(ChatActivity_KF chat, String content) {
        // Scans from the end so the latest match is returned; -1 means none has been received yet.
        for (int i = chat.msgList.size() - 1; i >= 0; i--) {
            if (chat.msgList.get(i).getIsComing() == 0 && content.equals(chat.msgList.get(i).getContent())) return i;
        }
        return -1;
    }

    @Test
    public void aRecordedVoiceMessageIsSentReceivedStoredAndPlayedBackWithItsDuration() throws Exception {
        AppTestSupport.signIn(GODDESS_PHONE);
        String me = Util.userid;
        ChatActivity_KF chat = open(SERVICE, "客服").get();
        chat.findViewById(R.id.tv_voc).performClick();
        assertEquals(View.VISIBLE, chat.recordButton.getVisibility());
        touch(chat.recordButton, MotionEvent.ACTION_DOWN);
        // Holding the record button for 3.2 s of main-looper time makes the recording length fall
        // in 3000–3999 ms, as the body check below expects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        chat.recordChronometer.setBase(chat.recordChronometer.getBase());   // Robolectric's Chronometer does not tick by itself
        touch(chat.recordButton, MotionEvent.ACTION_UP);

        Message sent = next(toService);
        String[] body = sent.getBody().split("卍");
        assertEquals("msg_type_voice", body[1]);
        // Field 3 is "<digits>.wav:<milliseconds>", with a four-digit duration starting with 3.
        assertTrue(body[3].matches("\\d+\\.wav:3\\d{3}"));
        // Field 0 is Base64 audio whose length is a 44-byte header plus 8 bytes per millisecond;
        // 3200 ms would give 44 + 25600 = 25644 bytes.
        assertEquals(44 + 8 * Integer.parseInt(body[3].split(":")[1]), org.jivesoftware.smack.util.stringencoder.Base64.decode(body[0]).length);

        // the service account answers with the same recording
        ChatManager.getInstanceFor(service).createChat(me + "@localhost", null).sendMessage(sent.getBody().replace(body[4] + "卍", "客服卍"));
        assertTrue(await(() -> chat.msgList.stream().filter(m -> m.getIsComing() == 0).count() == 1, 10000));
        Msg heard = chat.msgList.stream().filter(m -> m.getIsComing() == 0).findFirst().get();
        // The received voice is written to a local file; its content holds that path before the
        // colon.
        assertTrue(new File(heard.getContent().split(":")[0]).isFile());
        // Registers a 3000 ms duration for that file with ShadowMediaPlayer, so that playing it
        // shows and counts 3 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(heard.getContent().split(":")[0]), new ShadowMediaPlayer.MediaInfo(3000, 0));
        View voice = row(chat, chat.msgList.indexOf(heard)).findViewById(R.id.yuyin1);
        assertEquals(View.VISIBLE, voice.getVisibility());
        assertTrue(((TextView) voice).getText().toString().trim().startsWith("3''"));
        voice.performClick();
        // The first click starts playback and a per-row countdown from 3 tied to this view.
        assertTrue(await(() -> chat.otherVoiceSeconds == 3 && chat.otherVoiceView == voice, 5000));
        voice.performClick();   // played again while its count runs: the count starts over and ends
        // The second click restarts the countdown, which must still run out and null the timer
        // within 10 s.
        assertTrue(await(() -> chat.otherVoiceTimer == null, 10000));
    }

    @Test
    public void aPictureIsUploadedSentAsItsUrlOpenedFullScreenAndAPricedOneStopsAtTheCoinsGate() throws Exception {
        AppTestSupport.signIn(GODDESS_PHONE);
        String me = Util.userid;
        ChatActivity_KF chat = open(SERVICE, "客服").get();
        chat.findViewById(R.id.tv_pic).performClick();
        assertTrue(await(() -> chat.popupWindow != null && chat.popupWindow.isShowing(), 10000));
        chat.popupWindow.getContentView().findViewById(R.id.xuanze).performClick();
        // Choosing from the gallery starts ACTION_PICK for a result, answered below with a file
        // URI.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Seven arbitrary bytes; the check after upload only compares the length.
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(chat).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Cleared so later peekNextStartedActivity calls see only activities started after the
        // upload.
        shadowOf(chat).clearNextStartedActivities();

        Message sent = next(toService);
        String[] body = sent.getBody().split("卍");
        assertEquals("msg_type_imgUrl", body[1]);
        // The content is "<url>$$<price>", and a picture the user uploads is sent at price 0.
        String[] urlAndPrice = body[0].split("\\$\\$");
        assertTrue(urlAndPrice[0].startsWith(Util.url + "/img/sximg/"));
        assertEquals("0", urlAndPrice[1]);
        // Downloading the URL must return exactly the seven bytes written above, proving the
        // upload reached the server.
        assertEquals(7, new URL(urlAndPrice[0]).openStream().readAllBytes().length);

        // the service account sends it back free, then priced at 10 coins
        ChatManager.getInstanceFor(service).createChat(me + "@localhost", null).sendMessage(body("" + urlAndPrice[0] + "$$0", "msg_type_imgUrl"));
        assertTrue(await(() -> received(chat, urlAndPrice[0] + "$$0") >= 0, 10000));
        // Tapping a received picture first shows a confirmation popup with its price, even at 0
        // coins.
        row(chat, received(chat, urlAndPrice[0] + "$$0")).findViewById(R.id.left_img_r).performClick();
        assertTrue(await(() -> chat.popupWindow.isShowing(), 5000));
        assertEquals("查看私密图片消耗0金币", ((TextView) chat.popupWindow.getContentView().findViewById(R.id.tt)).getText().toString());
        chat.popupWindow.getContentView().findViewById(R.id.look).performClick();
        // Confirming a free picture opens ImgPageActivity with the bare URL, without the price
        // suffix.
        assertTrue(await(() -> shadowOf(chat).peekNextStartedActivity() != null, 10000));
        Intent full = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImgPageActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(urlAndPrice[0], full.getStringExtra("url"));

        ChatManager.getInstanceFor(service).createChat(me + "@localhost", null).sendMessage(body(urlAndPrice[0] + "$$10", "msg_type_imgUrl"));
        assertTrue(await(() -> received(chat, urlAndPrice[0] + "$$10") >= 0, 10000));
        // The free picture's popup is kept so the wait below can tell a newly built popup from the
        // old one.
        PopupWindow free = chat.popupWindow;
        row(chat, received(chat, urlAndPrice[0] + "$$10")).findViewById(R.id.left_img_r).performClick();
        assertTrue(await(() -> chat.popupWindow != free && chat.popupWindow.isShowing(), 5000));
        PopupWindow pay = chat.popupWindow;
        assertEquals("查看私密图片消耗10金币", ((TextView) pay.getContentView().findViewById(R.id.tt)).getText().toString());
        pay.getContentView().findViewById(R.id.look).performClick();
        // At 10 coins the confirmation is replaced by a charge-selection popup, and no activity is
        // started.
        assertTrue(await(() -> chat.popupWindow != pay && chat.popupWindow.isShowing(), 10000));
        assertTrue(chat.popupWindow.getContentView().findViewById(R.id.select_charge) != null);
        assertEquals(null, shadowOf(chat).peekNextStartedActivity());
    }

    @Test
    public void afterThePeerBlacklistsMeMyMediaAndCallButtonsAreRefused() throws Exception {
        AppTestSupport.signIn(GODDESS_PHONE);
        // Looks up the second account's id through the service layer by phone number.
        String peer = new UserAccountService().searchInfoByPhone(new String[] {"13900000002"}).get(0).getId();
        ChatActivity_KF chat = open(peer, "晴天").get();
        chat.findViewById(R.id.tv_pic).performClick();
        assertTrue(await(() -> chat.popupWindow != null && chat.popupWindow.isShowing(), 10000));
        chat.popupWindow.dismiss();

        // Arguments are ordered so the peer is the one adding me to their blacklist.
        new UserRecordApi().addBlacklist(new String[] {peer, Util.userid});   // the peer's app blocks me
        // Each refused button must show the blacklist toast and leave the popup closed; the toast
        // is reset first so only this click's text counts.
        for (int button : new int[] {R.id.tv_pic, R.id.videoInvitation}) {
            ShadowToast.reset();
            chat.findViewById(button).performClick();
            assertTrue(await(() -> "您已被对方拉入黑名单".equals(ShadowToast.getTextOfLatestToast()), 10000));
            assertTrue(!chat.popupWindow.isShowing());
        }
    }

    @Test
    public void clearHistoryEmptiesTheConversation() throws Exception {
        AppTestSupport.signIn(GODDESS_PHONE);
        ChatActivity_KF chat = open(SERVICE, "客服").get();
        chat.inputEdit.setText("第一条");
        chat.findViewById(R.id.send_sms).performClick();
        assertTrue(await(() -> chat.msgList.size() == 1, 5000));
        chat.findViewById(R.id.share).performClick();
        chat.menuPopup.getContentView().findViewById(R.id.clear).performClick();
        // Clearing empties both the in-memory list and the adapter; the stored messages and the
        // unread count are then checked as well.
        assertTrue(await(() -> chat.msgList.isEmpty() && chat.adapter.getCount() == 0, 5000));
        assertEquals(0, new MessageDao(RuntimeEnvironment.getApplication()).queryRecent(SERVICE, Util.userid, 0).size());
        assertEquals(0, unread(SERVICE));
    }
}
