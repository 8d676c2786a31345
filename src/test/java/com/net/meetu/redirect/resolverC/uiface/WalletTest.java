/*
 * Robolectric tests drive the wallet screens against the stub server. Each test sets the static
 * Util.userid (and sometimes Util.gender) to a user made through AppTestSupport, builds an
 * activity, and then waits with await until the server-fed views fill in before asserting. A
 * shared helper has a man recharge 3000 coins and give a woman two 1314-coin gifts, so the later
 * figures follow from those numbers: her 2628 and his 372 left.
 */
package com.net.meetu.redirect.resolverC.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;
import com.net.meetu.redirect.resolverB.uiface.Put_forward_01198;
import com.net.meetu.redirect.resolverB.uiface.Recharge_love_bean_01198;
import com.net.meetu.redirect.resolverB.uiface.Recharge_record_01198;
import com.net.meetu.redirect.resolverC.interface4.FragmentTabNoDestroyAdapter;

import app.data.model.RecordBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Payments;
import stubserver.StubServer;

/**
 * The wallet: the VIP tab's plans (buying one, by web pay or Google Play, pays nothing), a woman's coins and this
 * month's figures, withdrawal, the coin packages, and the records of what the coins did.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        // Tests write static Util fields such as userid, gender and vip, so each test begins from
        // freshApp rather than from the state the previous one left behind.
        AppTestSupport.freshApp();
    }

    @Test
    public void vipTabShowsPlansAndPurchaseStaysUnpaid() {
        AppTestSupport.signUpAsMan();
        // The "style" extra set to "vip" makes the wallet open on page index 1, which the next
        // assertion checks.
        my_wallet_01182 wallet = Robolectric.buildActivity(my_wallet_01182.class,
                new Intent().putExtra("style", "vip")).setup().get();
        assertEquals(1, wallet.viewPager.getCurrentItem());
        assertEquals(wallet.getString(R.string.vip_title_name), wallet.titleText.getText().toString());

        VipCenterFragment vip = (VipCenterFragment) wallet.fragments.get(1);
        String tag = wallet.getString(R.string.huobi_tag);
        // Plan prices come from the server, so the test waits up to 10 s for the first one. Each
        // of the three prices is the currency tag followed by the number: 980, 580 and 280.
        assertTrue(await(() -> (tag + "980").equals(vip.valueYearText.getText().toString()), 10000));
        assertEquals(tag + "580", vip.valueJiText.getText().toString());
        assertEquals(tag + "280", vip.valueYueText.getText().toString());

        // 年会员 → pay popup (支付宝 preselected) → 立即支付: the server makes a pending order, nothing more.
        vip.getView().findViewById(R.id.vip_year).performClick();
        // Clicking the plan shows the popup with pay type 1 already selected, and paying from it
        // just closes the popup.
        assertTrue(vip.paymentPopup.isShowing());
        assertEquals(1, vip.selectedPayType);
        vip.paymentPopup.getContentView().findViewById(R.id.pay_immediately).performClick();
        assertFalse(vip.paymentPopup.isShowing());

        // Google Play on the pay page: the flow opens (no "unavailable" toast) and ends cancelled.
        PaySelectFragment pay = (PaySelectFragment) wallet.fragments.get(2);
        wallet.viewPager.setCurrentItem(2);
        assertTrue(await(() -> pay.getView() != null, 5000));
        pay.getView().findViewById(R.id.linggpay).performClick();
        assertNull(ShadowToast.getLatestToast());
        // The condition is never true, so this is a fixed 1.5 s pause that lets the Play flow end.
        // Afterwards no activity has been started and Util.vip is still "0".
        AppTestSupport.await(() -> false, 1500);
        assertNull(shadowOf(wallet).getNextStartedActivity());
        assertEquals("0", Util.vip);

        // The coins tab still shows no coins, from the server.
        wallet.findViewById(R.id.L1).performClick();
        AidouFragment aidou = (AidouFragment) wallet.fragments.get(0);
        // A non-empty income text means the server reply has arrived. Only then is the zero coin
        // count meaningful.
        assertTrue(await(() -> aidou.incomeText.getText().length() > 0, 10000));
        assertEquals("0", aidou.aidouText.getText().toString());
        assertEquals(View.GONE, vip.vip2Text.getVisibility());
    }

    /** A man and a woman; he recharged 3000 coins (a payment the test confirms) and gave her two 游艇 (1314 coins each). */
    private static String[] heGaveHerTwoYachts() {
        // The man's recharge of 3000 coins at price "299" is the only money in this scenario.
        // Every balance checked later derives from it.
        String man = AppTestSupport.newUser("阿木", "男"), woman = AppTestSupport.newUser("小雨", "女");
        Payments.recharge(man, 3000, "299");
        for (int i = 0; i < 2; i++) {
            // Each give_gift call sends 1314 coins from man to woman and must answer success. Two
            // calls give her 2 × 1314 = 2628.
            assertEquals("{\"success\":\"1\"}", StubServer.OPS.get("give_gift").apply(new String[] {man, woman, "1314", "9"}));
        }
        return new String[] {man, woman};
    }

    /**
     * The cast assumes the view with this id is a TextView.
     */
    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void womansWalletShowsHerCoinsAndThisMonthsFigures() {
        Util.userid = heGaveHerTwoYachts()[1];
        Util.gender = "女";
        // With gender set to 女, the mwallet click starts the woman's wallet. The test then builds
        // that activity from the very intent the click produced.
        MyPageFragment mine = MessageTabTest.host(new MyPageFragment());
        mine.getView().findViewById(R.id.mwallet).performClick();
        Intent opened = shadowOf(mine.getActivity()).getNextStartedActivity();
        my_aidou_nvhao_01182 wallet = Robolectric.buildActivity(my_aidou_nvhao_01182.class, opened).setup().get();
        // 2628 is her whole balance and also this month's income, since she has neither spent nor
        // withdrawn anything.
        assertTrue(await(() -> "2628".equals(wallet.aidouText.getText().toString()), 5000));
        assertEquals("本月收入2628金币", wallet.incomeText.getText().toString());
        assertEquals("本月支出0金币", wallet.payText.getText().toString());
        assertEquals("本月提现0金币", wallet.cashText.getText().toString());
    }

    @Test
    public void withdrawalIsKeptUnderReviewAndRefusedAboveTheRest() {
        String woman = heGaveHerTwoYachts()[1];
        Util.userid = woman;
        Put_forward_01198 page = Robolectric.buildActivity(Put_forward_01198.class).setup().get();
        // 2628 / 20 = 131.4, and the page shows the whole part.
        assertTrue(await(() -> "131".equals(text(page, R.id.can_forward)), 5000));   // 2628 coins at 20 a yuan
        assertEquals("2628", text(page, R.id.account_balance));
        EditText amount = page.findViewById(R.id.input_money);
        // 200 exceeds the 131 available, so the page refuses the request with a toast.
        amount.setText("200");
        page.findViewById(R.id.application).performClick();
        assertEquals("输入金额过大", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        page.findViewById(R.id.application).performClick();
        // After the 100 application, 131 − 100 = 31 remains withdrawable.
        assertTrue(await(() -> "31".equals(text(page, R.id.can_forward)), 5000));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // Asking the server directly for 32, one more than the 31 left, returns an empty result.
        assertEquals("[]", StubServer.OPS.get("cashdraw_dou").apply(new String[] {woman, "32"}));

        Cash_details_01201 details = Robolectric.buildActivity(Cash_details_01201.class).setup().get();
        assertTrue(await(() -> details.viewPager != null, 5000));
        // Tab 0 lists every record and tab 3 the failed ones. The failed tab stays empty because
        // the only record is still pending.
        CashDetailsFragment all = (CashDetailsFragment) ((FragmentTabNoDestroyAdapter) details.viewPager.getAdapter()).getItem(0);
        CashDetailsFragment failed = (CashDetailsFragment) ((FragmentTabNoDestroyAdapter) details.viewPager.getAdapter()).getItem(3);
        assertTrue(await(() -> all.adapter != null && failed.emptyView.getVisibility() == View.VISIBLE, 5000));
        assertEquals("100", all.pageList.get(0).getAmount());
        assertEquals("提现中", all.pageList.get(0).getStatus());

        // turned: the fragment manager makes the pages again, and each keeps its query
        Cash_details_01201 turned = Robolectric.buildActivity(Cash_details_01201.class).setup().recreate().get();
        // After recreate, the fragment manager rebuilds the pages, so the test looks one up by the
        // same status as the first tab. The cast assumes every fragment there is a
        // CashDetailsFragment.
        CashDetailsFragment again = (CashDetailsFragment) turned.getSupportFragmentManager().getFragments().stream()
                .filter(f -> all.status.equals(((CashDetailsFragment) f).status)).findFirst().get();
        assertTrue(await(() -> again.adapter != null, 5000));
        assertEquals("100", again.pageList.get(0).getAmount());
    }

    @Test
    public void rechargeScreenShowsTheServersPackagesAndBalance() {
        Util.userid = heGaveHerTwoYachts()[0];
        Recharge_love_bean_01198 page = Robolectric.buildActivity(Recharge_love_bean_01198.class).setup().get();
        ListView packages = page.findViewById(R.id.listView);
        // The server offers three packages. The man's balance is 3000 − 2628 = 372.
        assertTrue(await(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 3, 5000));
        assertTrue(await(() -> "372".equals(text(page, R.id.account_balance)), 5000));
        // The row for package 1 is built directly from the adapter, and clicking its price is what
        // starts the pay screen.
        View row = packages.getAdapter().getView(1, null, packages);
        row.findViewById(R.id.bean_price).performClick();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PaySelectActivity.class.getName(), pay.getComponent().getClassName());
        // The intent carries that package's coin count and price: 6000 coins for 199.
        assertEquals(6000, pay.getIntExtra("num", 0));
        assertEquals(199, pay.getIntExtra("price", 0));
    }

    @Test
    public void recordsShowTheRechargeTheGiftsGivenAndTheGiftsReceived() {
        String[] pair = heGaveHerTwoYachts();
        Util.userid = pair[0];
        Recharge_record_01198 recharges = Robolectric.buildActivity(Recharge_record_01198.class).setup().get();
        ListView rechargeList = recharges.findViewById(R.id.listView);
        assertTrue(await(() -> rechargeList.getAdapter() != null, 5000));
        // The single recharge record's extraC field holds the 3000 coins he bought.
        assertEquals(1, rechargeList.getAdapter().getCount());
        assertEquals("3000", ((RecordBean) rechargeList.getAdapter().getItem(0)).getExtraC());

        Pay_details_01201 payments = Robolectric.buildActivity(Pay_details_01201.class).setup().get();
        assertTrue(await(() -> payments.adapter != null, 5000));
        // Both gifts appear as separate payments to 小雨, and the payment text shows 1314.
        assertEquals(2, payments.dataList.size());
        assertEquals("礼物打赏", payments.dataList.get(0).getType());
        assertEquals("小雨", payments.dataList.get(0).getNickname());
        assertEquals("1314", payments.payMoneyText.getText().toString());

        // Switching Util.userid to the woman makes the income screen show her side: 2628 in total,
        // made up of two 1314 gifts from 阿木.
        Util.userid = pair[1];
        income_detail_01201 income = Robolectric.buildActivity(income_detail_01201.class).setup().get();
        assertTrue(await(() -> income.incomeAdapter != null, 5000));
        assertEquals("2628", income.payMoneyText.getText().toString());
        assertEquals(2, income.incomeItems.size());
        assertEquals("阿木", income.incomeItems.get(0).getNickname());
        assertEquals("1314", income.incomeItems.get(0).getAmount());
    }
}
