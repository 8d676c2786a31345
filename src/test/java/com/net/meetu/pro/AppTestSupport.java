/*
 * Shared helpers for the Robolectric tests, all built on await, which runs the main looper in 100
 * ms steps of app time while the app's background threads talk to the stub server and the loopback
 * chat server. Tests call freshApp from @Before to reset the static user and chat state that Util
 * and ChatHelper keep between tests. They then sign a user up through the launcher or in by phone.
 * newUser and startXmpp prepare the peer on the server side, and chatClient with next plays the
 * peer's device, reading what the app sends it over XMPP.
 */
package com.net.meetu.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import chat.send.ChatHelper;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.uiface.Phone_register_login_01198;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.function.BooleanSupplier;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Starts the stubs/ server once and lets the app's threads and main looper run until a condition holds. */
public final class AppTestSupport {
    /**
     * Only static helpers; no instances.
     */
    private AppTestSupport() {}

    /** Starts the replacement server, grants what the launcher asks for, and clears the user state a test before may have left. */
    public static void freshApp() {
        StubServer.ensureStarted();
        // Granting these up front lets the launcher's runtime permission checks pass without a
        // dialog to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        // These are the signed-out values; SplashRepliesTest relies on userid staying "0" after a
        // failed login.
        Util.userid = "0";
        Util.gender = "";
        Util.vip = "0";
        // A chat login still under way would finish after this and be told to log out by the next one.
        if (Util.imManager != null) {
            // The result is ignored: after at most 3 s the reset goes on even if the login never
            // finished.
            await(() -> ChatHelper.xmppConnection != null && ChatHelper.xmppConnection.isAuthenticated(), 3000);
        }
        Util.imManager = null;
        Util.loadingDialog = null;
        // Dropping the connection makes the next test's isAuthenticated waits see only its own
        // login, not this one.
        if (ChatHelper.xmppConnection != null) {
            ChatHelper.xmppConnection.disconnect();
            ChatHelper.xmppConnection = null;
        }
    }

    /** Picks 男, confirms age 30 on the launcher and waits until the main screen is started; returns that intent. */
    public static Intent signUpAsMan() {
        splashactivity splash = Robolectric.buildActivity(splashactivity.class).setup().get();
        // On a device with no saved user the gender picker is shown.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.select_sex).getVisibility());
        splash.findViewById(R.id.select_boy).performClick();
        assertTrue(splash.popupWindow.isShowing());
        assertEquals("30", splash.defaultAge);
        splash.popupWindow.getContentView().findViewById(R.id.tv_sure).performClick();
        assertTrue(await(() -> shadowOf(splash).peekNextStartedActivity() != null, 15000));
        // Taking the intent off the queue gives it to the caller and keeps it from being seen by
        // later peeks.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** A user registered on the server with a fresh phone number; returns the id. */
    public static String newUser(String nickname, String gender) {
        // The number is 135 followed by the low eight digits of nanoTime, zero-padded: nanoTime
        // 1234567890123 gives 1234567890123 % 100000000 = 67890123 and phone 13567890123.
        String phone = String.format("135%08d", System.nanoTime() % 100000000L);
        // The register op answers "1" on success; the photo URL points at the stub's nv.png for 女
        // and at nan.png for any other gender.
        assertEquals("1", StubServer.OPS.get("user_register").apply(new String[] {phone, Util.url + "/img/" + ("女".equals(gender) ? "nv.png" : "nan.png"), nickname, "26", "杭州", gender, "", "", ""}));
        try {
            // The id is read from the first row of the phone search, which is the user just
            // registered.
            return new JSONArray(StubServer.OPS.get("search_info_by_phone").apply(new String[] {phone})).getJSONObject(0).getString("id");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the camera intent the activity started with the camera the device resolves it to, and hands its result back. */
    public static void takePhoto(Activity activity) throws Exception {
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The implicit capture intent is resolved through the package manager, so whichever
        // activity the manifest maps to it acts as the camera; its class must load.
        String camera = activity.getPackageManager().resolveActivity(capture, 0).activityInfo.name;
        Activity shot = Robolectric.buildActivity(Class.forName(camera).asSubclass(Activity.class), new Intent(capture)).setup().get();
        // The camera activity must have set RESULT_OK during setup, or the photo is not handed
        // back.
        assertEquals(Activity.RESULT_OK, shadowOf(shot).getResultCode());
        // Delivers the camera's result intent to the activity's onActivityResult, as if the camera
        // had returned.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, shadowOf(shot).getResultIntent());
    }

    /** Starts prosody on loopback (stubs/xmpp/start.sh) and makes the chat account ID with password ID. */
    public static void startXmpp(String... accounts) throws Exception {
        // The start script must exit with 0, otherwise the test fails here before any account is
        // made.
        assertEquals(0, new ProcessBuilder("bash", "stubs/xmpp/start.sh").inheritIO().start().waitFor());
        for (String id : accounts) {
            // Each account's password equals its id on host localhost, which matches the
            // credentials chatClient logs in with.
            assertEquals(0, new ProcessBuilder("prosodyctl", "--config", new File("stubs/xmpp/prosody.cfg.lua").getAbsolutePath(),
                    "register", id, "localhost", id).start().waitFor());
        }
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most timeoutMs of real time. */
    public static boolean await(BooleanSupplier condition, long timeoutMs) {
        // The deadline is real time, while each pass adds 100 ms of app time, so a 10000 ms
        // timeout can cover far more app time than 10 s.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The condition is checked after each idle step, so work posted by a background reply
            // is visible to it.
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // An interrupt ends the wait at once with false, keeping the interrupt flag set.
                return false;
            }
        }
        // One last check after the deadline catches a condition that became true during the final
        // sleep.
        return condition.getAsBoolean();
    }

    /** Signs in by phone with the SMS code the server shows, and waits for the chat login. */
    public static void signIn(String phone) {
        Phone_register_login_01198 login = Robolectric.buildActivity(Phone_register_login_01198.class).setup().get();
        TextView code = (TextView) login.findViewById(R.id.messages);
        ((TextView) login.findViewById(R.id.phone)).setText(phone);
        login.findViewById(R.id.get_code).performClick();
        // The server's code is shown in the messages view; waiting for four to six digits is what
        // tells it has arrived.
        assertTrue(await(() -> code.getText().toString().matches("\\d{4,6}"), 10000));
        ((TextView) login.findViewById(R.id.code)).setText(code.getText());
        login.findViewById(R.id.login).performClick();
        // Login counts as done only once the app's own chat connection is authenticated, not when
        // the screen changes.
        assertTrue(await(() -> ChatHelper.xmppConnection != null && ChatHelper.xmppConnection.isAuthenticated(), 15000));
    }

    /** Another device's chat client (a Smack client) logged in as user, putting what it receives in inbox. */
    public static XMPPTCPConnection chatClient(String user, BlockingQueue<Message> inbox) throws Exception {
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setHost("127.0.0.1")
                .setPort(5222).setServiceName("localhost").setUsernameAndPassword(user, user).setResource("test")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        // Connecting and logging in must succeed before the listener is added, or messages sent
        // meanwhile would be missed.
        connection.connect().login();
        // The listener is attached to every chat, including ones the app opens towards this user,
        // and runs on Smack's threads; the caller's queue must be thread-safe.
        ChatManager.getInstanceFor(connection).addChatListener((chat, local) -> chat.addMessageListener((c, m) -> inbox.add(m)));
        return connection;
    }

    /** The next message the queue receives, running the app's main looper meanwhile. */
    public static Message next(BlockingQueue<Message> queue) {
        // The message shows the latest toast because app errors usually surface as a toast rather
        // than an exception.
        assertTrue("nothing arrived; last toast: " + ShadowToast.getTextOfLatestToast(), await(() -> !queue.isEmpty(), 15000));
        // await has proved the queue non-empty, so poll returns a message as long as nothing else
        // drains the same queue.
        return queue.poll();
    }
}
