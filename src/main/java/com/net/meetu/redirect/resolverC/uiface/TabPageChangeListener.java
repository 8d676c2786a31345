package com.net.meetu.redirect.resolverC.uiface;

import androidx.viewpager.widget.ViewPager;

class TabPageChangeListener implements ViewPager.e_2 {
    final GoddessRichFragment owner;

    TabPageChangeListener(GoddessRichFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }

    @Override
    public void a(int state) {
    }

    /**
     * The only callback here that acts: it passes the page position to updateTabSelection so the
     * tab styling follows the shown page.
     */
    @Override
    public void b(int position) {
        owner.updateTabSelection(position);
    }
}
