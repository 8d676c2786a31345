/*
 * Covers the launcher's jobs against the stub server: the sign-up of a new man, the auto-login of
 * a saved user who fetches the VIP price and submits a push token, the refusal of women, the terms
 * link and remote logging. Each test starts from freshApp. The saved-user test relies on freshApp
 * leaving the SharedPreferences file alone, so the id stored by the earlier sign-up is read back
 * by the next launcher. The push-token test wraps the stub's fcm_submit op to record who
 * submitted, and it restores the op in a finally block.
 */
package com.net.meetu.pro;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.uiface.Activity_web_01162;
import com.net.meetu.redirect.resolverA.uiface.Aipeng_fragement_01198;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The launcher's jobs: sign-up of a new man, auto-login of a saved user with the push token, the women's gate, the terms link, remote logs. */
@RunWith(RobolectricTestRunner.class)
public class SplashSignUpTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
    }

    /**
     * The "activity" preferences file holds the userid and gender the launcher saves after sign-up
     * and reads on the next start.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("activity", Context.MODE_PRIVATE);
    }

    @Test
    public void newManSignsUpAndOpensMainScreen() {
        Intent home = AppTestSupport.signUpAsMan();
        assertEquals(Aipeng_fragement_01198.class.getName(), home.getComponent().getClassName());
        // A new sign-up opens the main screen on the 求撩 tab and marks the user as new.
        assertEquals("求撩", home.getStringExtra("select"));
        assertTrue(home.getBooleanExtra("isNew", false));
        String firstId = prefs().getString("userid", "");
        assertEquals(firstId, Util.userid);
        assertEquals("男", prefs().getString("gender", ""));
        // The saved id must also parse as an integer, or parseInt fails the test here.
        assertTrue(Integer.parseInt(firstId) > 105);

        // Clearing the saved preferences and the static state makes the launcher treat the device
        // as new, so the second sign-up must create a different user.
        prefs().edit().clear().commit();
        AppTestSupport.freshApp();
        AppTestSupport.signUpAsMan();
        assertNotEquals(firstId, prefs().getString("userid", ""));
    }

    @Test
    public void savedUserSkipsSignUpFetchesVipStatusAndSubmitsThePushToken() {
        AppTestSupport.signUpAsMan();
        String id = Util.userid;
        // freshApp resets Util but not the preferences, so the launcher below finds the saved id
        // and skips the gender picker.
        AppTestSupport.freshApp();
        // Emptied so that the wait further down only passes once the launcher has fetched the
        // price again.
        Util.vipyearprice = "";
        List<String> tokenOwners = new CopyOnWriteArrayList<>();
        Function<String[], String> fcmSubmit = StubServer.OPS.get("fcm_submit");
        // The wrapper records the first parameter, the user id, and still forwards to the original
        // op so the server state stays the same.
        StubServer.OPS.put("fcm_submit", p -> {
            tokenOwners.add(p[0]);
            return fcmSubmit.apply(p);
        });
        ActivityController<splashactivity> controller;
        try {
            controller = Robolectric.buildActivity(splashactivity.class).setup();
            // no Google services here: the token request fails and its listener submits an empty token
            assertTrue(await(() -> tokenOwners.contains(id), 10000));
        } finally {
            StubServer.OPS.put("fcm_submit", fcmSubmit);
        }
        splashactivity splash = controller.get();
        assertEquals(id, Util.userid);
        assertEquals("男", Util.gender);
        assertEquals(View.GONE, splash.findViewById(R.id.select_sex).getVisibility());
        // The price only appears after the fetch finishes, so it is awaited rather than read at
        // once.
        assertTrue(await(() -> "980".equals(Util.vipyearprice), 10000));
        assertEquals("0", Util.vip);
        assertTrue(await(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(Aipeng_fragement_01198.class.getName(), home.getComponent().getClassName());
        // The default of true makes a missing extra fail as well as a true one.
        assertFalse(home.getBooleanExtra("isNew", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void womanIsStoppedAtTheGate() {
        splashactivity splash = Robolectric.buildActivity(splashactivity.class).setup().get();
        splash.findViewById(R.id.select_girl).performClick();
        splash.popupWindow.getContentView().findViewById(R.id.tv_sure).performClick();
        // The toast is shown right after the confirm tap, with no network wait before it.
        assertEquals(splash.getString(R.string.reg_sucess), ShadowToast.getTextOfLatestToast());
        // A condition that is never true just runs the looper for 1.5 s, long enough for a delayed
        // start to show up below.
        await(() -> false, 1500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("0", Util.userid);
    }

    @Test
    public void termsLinkOpensTheServersAgreementPage() throws Exception {
        splashactivity splash = Robolectric.buildActivity(splashactivity.class).setup().get();
        splash.findViewById(R.id.xieyi).performClick();
        Intent web = shadowOf(splash).getNextStartedActivity();
        String url = web.getExtras().getString("photo_item");
        // The link points at the stub server on port 8090, passed to the web screen as the
        // photo_item extra.
        assertEquals("http://localhost:8090/share/xieyi-en.html", url);
        Activity_web_01162 page = Robolectric.buildActivity(Activity_web_01162.class, web).setup().get();
        // The WebView shadow records the URL the page loaded, which must be the one from the
        // intent.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // Fetches the same URL over real HTTP to check that the stub serves an HTML page there.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
    }

    @Test
    public void logsReachTheLogServer() {
        // The nanoTime suffix makes the marker unique, so log lines from earlier runs cannot
        // satisfy the check.
        String marker = "marker" + System.nanoTime();
        LogDetect.log(LogDetect.DataType.specialType, "SplashSignUpTest", marker);
        // A line counts only if it carries both the app=01198 tag and this marker.
        assertTrue(await(() -> StubServer.receivedLogs().stream()
                .anyMatch(line -> line.contains("app=01198") && line.contains(marker)), 10000));
    }
}
