/*
 * Checks how the launcher and RemoteDataParser handle bad server replies. One test swaps the
 * stub's wx_login op for one that answers an empty JSON array and restores it afterwards. It
 * expects a timeout toast, no started activity and a user still signed out. The other feeds the
 * parser a two-row reply whose second row lacks most keys, and an empty reply.
 */
package com.net.meetu.pro;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.UserInfo;
import com.net.meetu.redirect.resolverA.interface4.RemoteDataParser;

import java.util.ArrayList;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The launcher's error paths: an empty login reply, and replies that break off part way. */
@RunWith(RobolectricTestRunner.class)
public class SplashRepliesTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
    }

    @Test
    public void emptyLoginReplyShowsTimeoutAndStays() {
        // Map.put returns the op it replaced, which the finally block puts back so later tests get
        // the normal server.
        Function<String[], String> login = StubServer.OPS.put("wx_login", p -> "[]");
        try {
            splashactivity splash = Robolectric.buildActivity(splashactivity.class).setup().get();
            splash.findViewById(R.id.select_boy).performClick();
            splash.popupWindow.getContentView().findViewById(R.id.tv_sure).performClick();
            // The empty array is treated like a failed request, shown with the network timeout
            // text.
            assertTrue(await(() -> splash.getString(R.string.net_req_timeout).equals(ShadowToast.getTextOfLatestToast()), 10000));
            assertNull(shadowOf(splash).getNextStartedActivity());
            // "0" is the signed-out value freshApp set, so no user was stored.
            assertEquals("0", Util.userid);
        } finally {
            StubServer.OPS.put("wx_login", login);
        }
    }

    @Test
    public void userRowMissingAKeyEndsTheListButKeepsEarlierRows() {
        String reply = "[{\"id\":\"10001\",\"nickname\":\"a\",\"user_photo\":\"p\",\"gender\":\"男\",\"is_member\":\"0\","
                + "\"is_paymember\":\"0\",\"is_goddess\":\"0\",\"is_realname\":\"0\"},{\"id\":\"10002\"}]";
        ArrayList<UserInfo> users = new RemoteDataParser().parseSingleUser(reply);
        // The second row has only an id, so parsing stops there and keeps the one complete row
        // before it.
        assertEquals(1, users.size());
        assertEquals("10001", users.get(0).getUserId());
        // An empty string gives an empty list rather than an exception.
        assertTrue(new RemoteDataParser().parseUsersByPhone("").isEmpty());
    }
}
