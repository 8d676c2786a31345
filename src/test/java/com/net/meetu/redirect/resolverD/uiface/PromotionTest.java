/*
 * Checks that Collect_cash_01198 refuses a promotion withdrawal larger than the promotion income.
 * A new woman is registered through StubServer's user_register op, her id is looked up by phone
 * and put in Util.userid, and only then is the activity built, so it loads her figures. income_num
 * is awaited until it reads 0 and show_hide is visible. Entering 50 and pressing application must
 * then open tipPopup with the over-balance message rather than submitting the withdrawal.
 */
package com.net.meetu.redirect.resolverD.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The promotion withdrawal: promotion earns nothing on stubs/server, so any amount is above what can be withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Test
    public void withdrawalAboveTheIncomeShowsTheTip() throws Exception {
        AppTestSupport.freshApp();
        // The number is 138 followed by nanoTime modulo 10^8, padded to eight digits, so each run
        // registers a different phone.
        String phone = String.format("138%08d", System.nanoTime() % 100000000L);
        assertEquals("1", StubServer.OPS.get("user_register").apply(new String[] {phone, "a.png", "小溪", "25", "杭州", "女", "", "", ""}));
        Util.userid = new JSONArray(StubServer.OPS.get("search_info_by_phone").apply(new String[] {phone})).getJSONObject(0).getString("id");
        Collect_cash_01198 page = Robolectric.buildActivity(Collect_cash_01198.class).setup().get();
        assertTrue(await(() -> "0".equals(((TextView) page.findViewById(R.id.income_num)).getText().toString())
                && page.findViewById(R.id.show_hide).getVisibility() == View.VISIBLE, 5000));
        ((EditText) page.findViewById(R.id.input_money)).setText("50");
        page.findViewById(R.id.application).performClick();
        assertTrue(page.tipPopup.isShowing());
        assertEquals("大于可提现余额,请重新修改", ((TextView) page.tipPopup.getContentView().findViewById(R.id.tt)).getText().toString());
    }
}
