/*
 * Plays out a man without coins sending a gift through GiftPanelManager's popup. Two men are
 * signed up, the first as the receiver and the second as the sender. The panel is opened on a
 * plain activity, and a gift is picked from the pager's first page and sent. This must close the
 * gift popup, show the charge popup and toast, and lead to the wallet screen. Liwugui_01162 then
 * shows that the sender's gift cabinet is still empty.
 */
package com.net.meetu.redirect.resolverA.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: a man without coins sends a gift from the gift panel and gets the charge popup; nothing is recorded. */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
    }

    @Test
    public void giftWithoutCoinsOpensTheChargePopup() {
        AppTestSupport.signUpAsMan();
        String receiver = Util.userid;
        // Clearing the saved user makes the next sign-up create a second man; the first stays as
        // the gift receiver.
        RuntimeEnvironment.getApplication().getSharedPreferences("activity", 0).edit().clear().commit();
        AppTestSupport.signUpAsMan();
        assertNotEquals(receiver, Util.userid);

        // Opened as the call screens open it: the panel of the current user towards the peer, paying (true).
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The TextView only serves as the anchor view the popup is shown against.
        TextView anchor = new TextView(screen);
        screen.setContentView(anchor);
        GiftPanelManager panel = GiftPanelManager.getInstance();
        // GiftPanelManager is a shared instance, so its popups and selection are read back from
        // the same object below.
        panel.rewardRedPacket(screen, anchor, Util.userid, receiver, "peer", "", true);
        assertTrue(await(() -> panel.giftPopup != null && panel.giftPopup.isShowing(), 10000));
        View content = panel.giftPopup.getContentView();
        // A freshly signed-up user has a balance of 0.
        assertEquals("余额：0", ((TextView) content.findViewById(R.id.gift_balance)).getText().toString());
        // The page indicator holds two dots, one per page of gifts.
        assertEquals(2, panel.dotLayout.getChildCount());

        ViewPager pager = content.findViewById(R.id.gift_pager);
        // The pager creates its page views only after layout, so the first GridView is awaited.
        assertTrue(await(() -> pager.getChildCount() > 0, 5000));
        GridView firstPage = (GridView) pager.getChildAt(0);
        // Position 2 is the third gift; its id comes from the adapter, as a real tap would supply
        // it.
        firstPage.performItemClick(null, 2, firstPage.getItemIdAtPosition(2));
        assertEquals(2, panel.selectedIndex);
        content.findViewById(R.id.gift_send).performClick();
        // The gift popup closes on send, before the balance check answers.
        assertFalse(panel.giftPopup.isShowing());

        assertTrue(await(() -> panel.chargePopup != null && panel.chargePopup.isShowing(), 10000));
        // With zero coins the send is refused with the pay_tips_0 toast alongside the charge
        // popup.
        assertEquals(screen.getString(R.string.pay_tips_0), ShadowToast.getTextOfLatestToast());
        panel.chargePopup.getContentView().findViewById(R.id.select_charge).performClick();
        Intent wallet = shadowOf(screen).getNextStartedActivity();
        // The wallet screen is named by string, so the check does not depend on its class.
        assertEquals("com.net.meetu.redirect.resolverC.uiface.my_wallet_01182", wallet.getComponent().getClassName());
        assertEquals("钱包", wallet.getStringExtra("style"));

        // The sender's cabinet (a man's: the gifts he gave) still holds nothing.
        Intent cabinet = new Intent().putExtra("userid", Util.userid).putExtra("others_gender", "男");
        Liwugui_01162 liwugui = Robolectric.buildActivity(Liwugui_01162.class, cabinet).setup().get();
        assertTrue(await(() -> liwugui.adapter != null, 10000));
        // The count text is the liwugui_totalnums label, a colon and the count.
        assertEquals(screen.getString(R.string.liwugui_totalnums) + ":0", liwugui.giftNumText.getText().toString());
        assertEquals(0, liwugui.adapter.getCount());
    }
}
