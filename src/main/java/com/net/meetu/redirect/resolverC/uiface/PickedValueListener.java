/*
 * Pick-view selection callback that writes the chosen text into the activity's avatarPath only
 * when it was built with index 1; any other index ignores the selection.
 */
package com.net.meetu.redirect.resolverC.uiface;

import com.net.meetu.redirect.resolverA.interface4.PickView;

class PickedValueListener implements PickView.OnSelectListener {
    final personal_information_01215 activity;
    final int index;

    PickedValueListener(personal_information_01215 activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSelect(String text) {
        if (index == 1) {
            activity.avatarPath = text;

        }
    }
}
