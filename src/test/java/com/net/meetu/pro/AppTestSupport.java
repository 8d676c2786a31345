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

import chat.send.ChatHelper;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Starts the stubs/ server once and lets the app's threads and main looper run until a condition holds. */
public final class AppTestSupport {
    private AppTestSupport() {}

    /** Starts the replacement server, grants what the launcher asks for, and clears the user state a test before may have left. */
    public static void freshApp() {
        StubServer.ensureStarted();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        Util.userid = "0";
        Util.gender = "";
        Util.vip = "0";
        // A chat login still under way would finish after this and be told to log out by the next one.
        if (Util.imManager != null) {
            await(() -> ChatHelper.xmppConnection != null && ChatHelper.xmppConnection.isAuthenticated(), 3000);
        }
        Util.imManager = null;
        Util.loadingDialog = null;
        if (ChatHelper.xmppConnection != null) {
            ChatHelper.xmppConnection.disconnect();
            ChatHelper.xmppConnection = null;
        }
    }

    /** Picks 男, confirms age 30 on the launcher and waits until the main screen is started; returns that intent. */
    public static Intent signUpAsMan() {
        splashactivity splash = Robolectric.buildActivity(splashactivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.select_sex).getVisibility());
        splash.findViewById(R.id.select_boy).performClick();
        assertTrue(splash.popupWindow.isShowing());
        assertEquals("30", splash.defaultAge);
        splash.popupWindow.getContentView().findViewById(R.id.tv_sure).performClick();
        assertTrue(await(() -> shadowOf(splash).peekNextStartedActivity() != null, 15000));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** A user registered on the server with a fresh phone number; returns the id. */
    public static String newUser(String nickname, String gender) {
        String phone = String.format("135%08d", System.nanoTime() % 100000000L);
        assertEquals("1", StubServer.OPS.get("user_register").apply(new String[] {phone, "a.png", nickname, "26", "杭州", gender, "", "", ""}));
        try {
            return new JSONArray(StubServer.OPS.get("search_info_by_phone").apply(new String[] {phone})).getJSONObject(0).getString("id");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the camera intent the activity started with the camera the device resolves it to, and hands its result back. */
    public static void takePhoto(Activity activity) throws Exception {
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        String camera = activity.getPackageManager().resolveActivity(capture, 0).activityInfo.name;
        Activity shot = Robolectric.buildActivity(Class.forName(camera).asSubclass(Activity.class), new Intent(capture)).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(shot).getResultCode());
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, shadowOf(shot).getResultIntent());
    }

    /** Starts prosody on loopback (stubs/xmpp/start.sh) and makes the chat account ID with password ID. */
    public static void startXmpp(String... accounts) throws Exception {
        assertEquals(0, new ProcessBuilder("bash", "stubs/xmpp/start.sh").inheritIO().start().waitFor());
        for (String id : accounts) {
            assertEquals(0, new ProcessBuilder("prosodyctl", "--config", new File("stubs/xmpp/prosody.cfg.lua").getAbsolutePath(),
                    "register", id, "localhost", id).start().waitFor());
        }
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most timeoutMs of real time. */
    public static boolean await(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
