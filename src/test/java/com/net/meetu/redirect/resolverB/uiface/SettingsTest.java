/*
 * Robolectric tests of the settings, blacklist and phone-binding screens that act on the views and
 * then read the result back through StubServer.OPS, a table of named server operations each
 * applied to a String array. setUp resets the app and registers a woman through newUser, keeping
 * her id and gender in Util, so every screen acts for that user. Results are polled with await
 * because the screens finish their work asynchronously.
 */
package com.net.meetu.redirect.resolverB.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Settings: the switches, the blacklist and binding a phone, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static String newUser(String nickname, String gender) throws Exception {
        // The phone is 137 followed by the last eight digits of System.nanoTime, so repeated calls
        // rarely collide: nanoTime 1234567890123 gives 13767890123. user_register must answer "1",
        // then the id is found by that phone.
        String phone = String.format("137%08d", System.nanoTime() % 100000000L);
        assertEquals("1", StubServer.OPS.get("user_register").apply(new String[] {phone, "a.png", nickname, "25", "杭州", gender, "", "", ""}));
        return new JSONArray(StubServer.OPS.get("search_info_by_phone").apply(new String[] {phone})).getJSONObject(0).getString("id");
    }

    private static JSONObject serverSettings() throws Exception {
        // The first row of se_systemset for the current user is the stored settings the tests
        // compare against.
        return new JSONArray(StubServer.OPS.get("se_systemset").apply(new String[] {Util.userid})).getJSONObject(0);
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshApp();
        Util.userid = newUser("小溪", "女");
        Util.gender = "女";
    }

    @Test
    public void switchesAreLoadedAndSaved() throws Exception {
        system_setup_girl_01182 page = Robolectric.buildActivity(system_setup_girl_01182.class).setup().get();
        // The wechat field showing 未填写 marks that the settings have loaded, so the clicks below
        // act on loaded switches.
        assertTrue(await(() -> "未填写".equals(((TextView) page.findViewById(R.id.wechat)).getText().toString()), 5000));
        page.findViewById(R.id.message).performClick();
        page.findViewById(R.id.connect).performClick();
        // Each poll reads the settings twice; any parse or lookup failure counts as not yet and
        // the wait goes on.
        assertTrue(await(() -> {
            try {
                return "1".equals(serverSettings().getString("is_message_reminder")) && "0".equals(serverSettings().getString("is_public_contact"));
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        // Besides the server fields, the local flag Util.isnovoice must be true after the two
        // clicks.
        assertTrue(Util.isnovoice);
    }

    @Test
    public void unblockingFromTheBlacklist() throws Exception {
        String other = newUser("阿木", "男");
        // The block is added on the server before the page opens, so its first load finds exactly
        // one row.
        StubServer.OPS.get("blacklist_add").apply(new String[] {Util.userid, other});
        blacklist_01182 page = Robolectric.buildActivity(blacklist_01182.class).setup().get();
        ListView list = page.findViewById(R.id.listView);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 5000));
        // The row is built straight from the adapter, so the test needs no layout pass of the
        // ListView.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("阿木", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        row.findViewById(R.id.jiechu).performClick();
        assertTrue(await(() -> page.findViewById(R.id.no_black).getVisibility() == View.VISIBLE, 5000));
        // Status "0" from blacklist_search shows the unblock reached the server.
        assertEquals("0", new JSONObject(StubServer.OPS.get("blacklist_search").apply(new String[] {Util.userid, other})).getString("status"));
    }

    @Test
    public void bindingAPhoneNeedsTheCode() throws Exception {
        // Same nanoTime scheme as newUser but prefix 135, so it is unlikely to match the
        // registered user's phone.
        String phone = String.format("135%08d", System.nanoTime() % 100000000L);
        bangding_phone_01182 page = Robolectric.buildActivity(bangding_phone_01182.class).setup().get();
        ((EditText) page.findViewById(R.id.phone)).setText(phone);
        page.findViewById(R.id.get_code).performClick();
        TextView code = page.findViewById(R.id.code_text);
        // The page shows the code in code_text; the test copies it into the input, as a user would
        // from an SMS.
        assertTrue(await(() -> code.getVisibility() == View.VISIBLE, 5000));
        ((EditText) page.findViewById(R.id.code)).setText(code.getText().toString());
        page.findViewById(R.id.baocun).performClick();
        assertTrue(await(page::isFinishing, 5000));
        assertEquals(phone, serverSettings().getString("phone"));
    }

    @Test
    public void closedSettingsScreensNoLongerListenForBindings() {
        // Each settings screen is taken through its whole lifecycle to destroy; afterwards no
        // registered receiver whose class name contains "system_setup_" may remain.
        Robolectric.buildActivity(system_setup_girl_01182.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(system_setup_boy_01182.class).setup().pause().stop().destroy();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver.getClass().getName().contains("system_setup_")).count());
    }
}
