/*
 * Stores each text chosen on the PickView in MyPageFragment.inputValue, which MdPayClickListener
 * later compares and parses.
 */
package com.net.meetu.redirect.resolverC.uiface;

import com.net.meetu.redirect.resolverA.interface4.PickView;

class MdPickListener implements PickView.OnSelectListener {
    final MyPageFragment host;

    MdPickListener(MyPageFragment host) {
        this.host = host;
    }

    @Override
    public void onSelect(String text) {
        host.inputValue = text;
    }
}
