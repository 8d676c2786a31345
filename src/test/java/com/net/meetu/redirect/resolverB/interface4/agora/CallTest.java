/*
 * Runs both sides of a one-to-one call inside one Robolectric process. ZhuboActivity is the
 * anchor's side and is started with a GukeInfo describing the customer. GukeActivity is the
 * customer's side and is started with a ZhuboInfo describing the anchor, and both share one room
 * id. Each start method queues an intent on the application, and the test builds the activity from
 * that intent, then follows the fragment in lay_content through ringing, answering and in-call
 * pages while reading server state through StubServer.OPS. Two tests use AppTestSupport.chatClient
 * as the other device's XMPP inbox and split message bodies on "卍".
 */
package com.net.meetu.redirect.resolverB.interface4.agora;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.call.ui.CallRequestHandler;
import app.call.ui.RejectNoticeHandler;

import com.meyou.pro.R;
import com.net.meetu.classroot.core.YhApplication;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.GukeActivity;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.ZhuboInfo;
import com.net.meetu.redirect.resolverB.interface4.agora.host.GukeInfo;
import com.net.meetu.redirect.resolverB.interface4.agora.host.ZhuboActivity;
import com.net.meetu.redirect.resolverB.interface4.gl.GPUCamImgOperator;
import com.net.meetu.redirect.resolverB.interface4.gl.LuoGLCameraView;
import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;

import chat.send.ChatHelper;

import com.net.meetu.redirect.resolverA.core.UserAccountService;
import com.net.meetu.redirect.resolverB.uiface.ChatTest;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A call between two app users in one process, through the call screens and the engine stand-in's channel. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    /**
     * Returns the fragment that currently fills lay_content; tests compare its class to tell which
     * stage of the call a side has reached.
     */
    private static Object page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.lay_content);
    }

    /** 丽丽, a woman who signed in on another device; her id. */
    private static String newWoman() throws Exception {
        // Creates her account on the server through wx_login and returns the id from the first
        // object of the JSON reply.
        String row = StubServer.OPS.get("wx_login").apply(new String[] {"wx-" + System.nanoTime(), "丽丽", "lili.jpg", "女", "", "", "25"});
        return new JSONArray(row).getJSONObject(0).getString("id");
    }

    /** What the GL camera stand-in keeps for the anchor's camera (its filter, its beauty switch). */
    private static Object camera(String field) throws Exception {
        // Reads a private field of the camera view held statically in
        // GPUCamImgOperator.cameraView. A renamed field throws NoSuchFieldException and fails the
        // test.
        Field f = LuoGLCameraView.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(GPUCamImgOperator.cameraView);
    }

    /** A gift request as ChatNotifier broadcasts it ("qiushang"), and a gift as the anchor's side gets it ("dashang"). */
    private static void giftBroadcasts(Application app) {
        // Both broadcasts carry the same content. The 300 ms wait on a false condition only gives
        // them time to be delivered, and the test passes as long as nothing throws.
        String gift = "1,玫瑰,10,http://localhost:8090/img/gift/rose.png,7";
        app.sendBroadcast(new Intent("qiushang").putExtra("content", gift));
        app.sendBroadcast(new Intent("dashang").putExtra("content", gift));
        await(() -> false, 300);
    }

    @Test
    public void anAnchorsCallIsAnsweredAndAManWhoIsNoVipIsStoppedAtTheGate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.freshApp();
        AppTestSupport.signUpAsMan();
        String man = Util.userid;
        String her = newWoman();
        // The current time in milliseconds, as text, gives a room id that both sides share.
        String room = "" + System.currentTimeMillis();

        // She grabbed his request: her screen rings, she waits in the room's channel.
        ZhuboActivity.start(app, new GukeInfo(man, "阿明", "ming.jpg", room, 2, 2, "10"), new RejectNoticeHandler(app));
        // The controller is kept so the anchor's lifecycle can be driven to destroy at the end of
        // the test.
        ActivityController<ZhuboActivity> anchorController =
                Robolectric.buildActivity(ZhuboActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ZhuboActivity anchor = anchorController.get();
        assertTrue(page(anchor) instanceof com.net.meetu.redirect.resolverB.interface4.agora.host.CallingFragment);

        // His screen rings; he answers, the server says the room is still open.
        GukeActivity.startWithCallback(app, new ZhuboInfo(her, "丽丽", "lili.jpg", room, 2, 2, "10"), new CallRequestHandler(app));
        ActivityController<GukeActivity> customerController =
                Robolectric.buildActivity(GukeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        GukeActivity customer = customerController.get();
        assertTrue(page(customer) instanceof com.net.meetu.redirect.resolverB.interface4.agora.guke.CallingFragment);
        // The customer answers only once search_balance_status reports is_online "4" for the pair.
        // His answer button is exit_login.
        assertTrue(await(() -> StubServer.OPS.get("search_balance_status").apply(new String[] {man, her}).contains("\"is_online\":\"4\""), 10000));
        customer.findViewById(R.id.exit_login).performClick();

        // He joins the channel; both in-call pages take over, hers when she sees him join.
        assertTrue(await(() -> page(customer) instanceof com.net.meetu.redirect.resolverB.interface4.agora.guke.VoiceCallFragment, 10000));
        assertTrue(await(() -> page(anchor) instanceof com.net.meetu.redirect.resolverB.interface4.agora.host.VoiceCallFragment, 10000));
        // Once both sides are in call, checkroominfo for this room answers {"result":"no"}.
        assertEquals("{\"result\":\"no\"}", StubServer.OPS.get("checkroominfo").apply(new String[] {"", her, room}));

        // No VIP: he is sent to the VIP page; the minute's charge finds no coins and takes none.
        assertTrue(await(customer::isFinishing, 10000));
        // The finishing customer screen started the wallet with style "vip", and his balance stays
        // "0", so the per-minute charge took nothing.
        Intent vip = shadowOf(customer).getNextStartedActivity();
        assertEquals(my_wallet_01182.class.getName(), vip.getComponent().getClassName());
        assertEquals("vip", vip.getStringExtra("style"));
        assertTrue(StubServer.OPS.get("search_balance_status").apply(new String[] {man, her}).contains("\"balance\":\"0\""));

        // His page goes, his engine leaves the channel, and she sees him leave: her call ends.
        customerController.pause().stop().destroy();
        // Destroying his screen ends the call for her too: the anchor finishes and shows a toast
        // starting with "对方挂断".
        assertTrue(await(anchor::isFinishing, 10000));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("对方挂断"));

        // A gift request after the call reaches no call screen.
        anchorController.pause().stop().destroy();
        // Both screens are destroyed before the broadcasts, so no live call screen is left to
        // receive them.
        giftBroadcasts(app);
    }

    @Test
    public void theAnchorSwitchesHerCameraAndTurnsAFilterAndBeautyOnAndOffInAVideoCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.freshApp();
        AppTestSupport.signUpAsMan();
        // Util.vip is "1" here, unlike the first test, so the customer is not sent to the wallet
        // and the call reaches its video pages.
        Util.vip = "1";
        String man = Util.userid;
        String her = newWoman();
        String room = "" + System.currentTimeMillis();
        // Registers two cameras with Robolectric's camera shadow, so the switch has a camera 1 to
        // open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());

        // The second number is 1 here instead of the first test's 2, and the pages reached are the
        // video ones.
        ZhuboActivity.start(app, new GukeInfo(man, "阿明", "ming.jpg", room, 2, 1, "10"), new RejectNoticeHandler(app));
        ZhuboActivity anchor = Robolectric.buildActivity(ZhuboActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        GukeActivity.startWithCallback(app, new ZhuboInfo(her, "丽丽", "lili.jpg", room, 2, 1, "10"), new CallRequestHandler(app));
        ActivityController<GukeActivity> customerController =
                Robolectric.buildActivity(GukeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        GukeActivity customer = customerController.get();
        customer.findViewById(R.id.exit_login).performClick();
        assertTrue(await(() -> page(customer) instanceof com.net.meetu.redirect.resolverB.interface4.agora.guke.VideoCallFragment, 10000));
        assertTrue(await(() -> page(anchor) instanceof com.net.meetu.redirect.resolverB.interface4.agora.host.VideoCallFragment, 10000));
        // The video page opens camera 0 first; after the switch, camera 1 must be the last one
        // opened.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        anchor.findViewById(R.id.btn_camera_switch).performClick();
        assertTrue(await(() -> ShadowCamera.getLastOpenedCameraId() == 1, 5000));

        anchor.findViewById(R.id.btn_camera_filter).performClick();
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.filter_panel).getVisibility());
        ((ViewGroup) anchor.findViewById(R.id.filter_chooser)).getChildAt(1).performClick();
        // Filter chooser child 1 maps to HEALTHY. Closing the panel both hides it and resets the
        // filter to NONE.
        assertEquals(GPUCamImgOperator.GPUImgFilterType.HEALTHY, camera("filter"));
        anchor.findViewById(R.id.btn_camera_closefilter).performClick();
        assertEquals(View.GONE, anchor.findViewById(R.id.filter_panel).getVisibility());
        assertEquals(GPUCamImgOperator.GPUImgFilterType.NONE, camera("filter"));

        anchor.findViewById(R.id.btn_camera_beauty).performClick();
        // Each tap on the beauty button flips the camera view's beauty field.
        assertEquals(true, camera("beauty"));
        anchor.findViewById(R.id.btn_camera_beauty).performClick();
        assertEquals(false, camera("beauty"));

        // She hangs up: his call ends, and a gift request after it reaches no call screen.
        anchor.findViewById(R.id.btn_endcall).performClick();
        // When the anchor ends the call, the customer's screen finishes.
        assertTrue(await(customer::isFinishing, 10000));
        customerController.pause().stop().destroy();
        // Only the customer's controller is destroyed before the broadcasts are sent.
        giftBroadcasts(app);
    }

    @Test
    public void aManWhoIsNoVipGetsTheFreePreviewClip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.freshApp();
        AppTestSupport.signUpAsMan();
        String her = newWoman();

        // His first call: the screen rings, then plays the first clip as though she had answered.
        GukeActivity.startPushedCallWithCallback(app, new ZhuboInfo(her, "丽丽", "lili.jpg", "" + System.currentTimeMillis(), 1, 1, "10"), new CallRequestHandler(app));
        // A pushed call marks its intent with vflag 1.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(1, call.getIntExtra("vflag", 0));
        GukeActivity customer = Robolectric.buildActivity(GukeActivity.class, call).setup().get();
        ViewGroup remote = customer.findViewById(R.id.remote_video);
        assertTrue(await(() -> remote.getChildCount() == 1, 10000));
        SurfaceView clipView = (SurfaceView) remote.getChildAt(0);
        // Every clip reports a 2000 ms length, so playback can reach its end. Invoking the surface
        // callbacks by hand lets the screen believe its surface was created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        for (SurfaceHolder.Callback c : shadowOf(clipView).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(clipView.getHolder());

        String clip = Util.url + "/img/cvideo/1.mp4";
        // The free clip is 1.mp4 under the server's cvideo path. The wait ends when the video
        // cache's proxy URL for it is a local file: URL.
        assertTrue(await(() -> YhApplication.getVideoCache(app).getProxyUrl(clip, true).startsWith("file:"), 10000));

        // The clip ends: he is sent to the VIP page.
        assertTrue(await(customer::isFinishing, 10000));
        // When the clip ends, the non-VIP man is sent to the wallet.
        assertEquals(my_wallet_01182.class.getName(), shadowOf(customer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCustomersCallRingsOnTheAnchorsDeviceOverXmppAndHerAnswerReachesHim() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.freshApp();
        // The app device is signed in as the shared ChatTest account, so the man exists only as an
        // XMPP client and a server row.
        AppTestSupport.signIn(ChatTest.GODDESS_PHONE);
        String her = Util.userid, room = "" + System.currentTimeMillis();
        String man = new JSONArray(StubServer.OPS.get("wx_login").apply(new String[] {"wx-" + System.nanoTime(), "阿明", "ming.jpg", "男", "", "", "30"}))
                .getJSONObject(0).getString("id");
        BlockingQueue<Message> hisInbox = new LinkedBlockingQueue<>();
        XMPPTCPConnection hisDevice = AppTestSupport.chatClient(man, hisInbox);
        // Clears leftover started activities, so the later peek sees only the ringing screen.
        shadowOf(app).clearNextStartedActivities();
        try {
            // His device dials her (voice): the server rings her device.
            StubServer.OPS.get("pushp2pvideo").apply(new String[] {"", man, "阿明", "ming.jpg", her, room, "1", "2"});
            assertTrue(await(() -> shadowOf(app).peekNextStartedActivity() != null, 15000));
            ZhuboActivity anchor = Robolectric.buildActivity(ZhuboActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // A server-pushed call opens CallingFragment2, unlike the CallingFragment of the first
            // test's call.
            assertTrue(page(anchor) instanceof com.net.meetu.redirect.resolverB.interface4.agora.host.CallingFragment2);
            assertEquals("阿明", ((android.widget.TextView) anchor.findViewById(R.id.nickname)).getText().toString());

            // She answers: the room was still ringing, so his device is told 4 (answered) for that room.
            anchor.findViewById(R.id.exit_login).performClick();
            // His device gets the answer as one body: field 0 is "4", field 1 is "cmdmsg", and
            // field 6 is the room.
            String[] answer = AppTestSupport.next(hisInbox).getBody().split("卍");
            assertEquals("4", answer[0]);
            assertEquals("cmdmsg", answer[1]);
            assertEquals(room, answer[6]);
            assertTrue(await(() -> page(anchor) instanceof com.net.meetu.redirect.resolverB.interface4.agora.host.VoiceCallFragment, 10000));
        } finally {
            // Disconnecting in finally keeps a failed assertion from leaving his XMPP connection
            // open for later tests.
            hisDevice.disconnect();
        }
    }

    @Test
    public void theAnchorsRefusalReachesTheRingingCustomerOverXmpp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.freshApp();
        AppTestSupport.signUpAsMan();
        String man = Util.userid, room = "" + System.currentTimeMillis();
        // The app's own XMPP connection must be authenticated before the call is placed, because
        // it carries the invite to her device.
        assertTrue(await(() -> ChatHelper.xmppConnection != null && ChatHelper.xmppConnection.isAuthenticated(), 15000));
        String her = new UserAccountService().searchInfoByPhone(new String[] {ChatTest.GODDESS_PHONE}).get(0).getId();
        BlockingQueue<Message> herInbox = new LinkedBlockingQueue<>();
        XMPPTCPConnection herDevice = AppTestSupport.chatClient(her, herInbox);
        try {
            GukeActivity.startPushedCallWithCallback(app, new ZhuboInfo(her, "小雅", "nv.png", room, 1, 2, "3"), new CallRequestHandler(app));
            GukeActivity customer = Robolectric.buildActivity(GukeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // Her inbox receives the invite: the room in field 0, "p2pvideo" in field 1, and the
            // caller's id in field 5.
            String[] invite = AppTestSupport.next(herInbox).getBody().split("卍");
            assertEquals(room, invite[0]);
            assertEquals("p2pvideo", invite[1]);
            assertEquals(man, invite[5]);

            // Her device refuses (5): his ringing screen closes, without the VIP page the 3 s gate would open.
            StubServer.OPS.get("pushcmdmsg").apply(new String[] {"", her, "小雅", "nv.png", man, room, "5", "2"});
            // The wait is 2.5 s, shorter than the 3 s gate, so the screen can only have finished
            // because of the refusal; no started activity means the wallet was never opened.
            assertTrue(await(customer::isFinishing, 2500));
            assertEquals(null, shadowOf(customer).peekNextStartedActivity());
        } finally {
            // Disconnecting in finally frees her XMPP client even when an assertion fails.
            herDevice.disconnect();
        }
    }
}
