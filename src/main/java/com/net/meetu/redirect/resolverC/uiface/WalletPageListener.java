/*
 * Keeps the wallet tab highlight in step with swiping by passing each selected page index to
 * selectTab. Scroll progress and state changes are ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import androidx.viewpager.widget.ViewPager;

/** ViewPager 页面切换时选中对应 tab */
class WalletPageListener implements ViewPager.OnPageChangeListener {
    final my_wallet_01182 wallet;

    WalletPageListener(my_wallet_01182 w) {
        this.wallet = w;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {}

    @Override
    public void onPageSelected(int i) {
        wallet.selectTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {}
}
