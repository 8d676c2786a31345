package com.net.meetu.redirect.resolverC.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: the wallet opened on its VIP tab shows the server's plans; buying one, by web pay or Google Play, pays nothing. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
    }

    @Test
    public void vipTabShowsPlansAndPurchaseStaysUnpaid() {
        AppTestSupport.signUpAsMan();
        my_wallet_01182 wallet = Robolectric.buildActivity(my_wallet_01182.class,
                new Intent().putExtra("style", "vip")).setup().get();
        assertEquals(1, wallet.viewPager.getCurrentItem());
        assertEquals(wallet.getString(R.string.vip_title_name), wallet.titleText.getText().toString());

        VipCenterFragment vip = (VipCenterFragment) wallet.fragments.get(1);
        String tag = wallet.getString(R.string.huobi_tag);
        assertTrue(await(() -> (tag + "980").equals(vip.valueYearText.getText().toString()), 10000));
        assertEquals(tag + "580", vip.valueJiText.getText().toString());
        assertEquals(tag + "280", vip.valueYueText.getText().toString());

        // 年会员 → pay popup (支付宝 preselected) → 立即支付: the server makes a pending order, nothing more.
        vip.getView().findViewById(R.id.vip_year).performClick();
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
        AppTestSupport.await(() -> false, 1500);
        assertNull(shadowOf(wallet).getNextStartedActivity());
        assertEquals("0", Util.vip);

        // The coins tab still shows no coins, from the server.
        wallet.findViewById(R.id.L1).performClick();
        AidouFragment aidou = (AidouFragment) wallet.fragments.get(0);
        assertTrue(await(() -> aidou.incomeText.getText().length() > 0, 10000));
        assertEquals("0", aidou.aidouText.getText().toString());
        assertEquals(View.GONE, vip.vip2Text.getVisibility());
    }
}
