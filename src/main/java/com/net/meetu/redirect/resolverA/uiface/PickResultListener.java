/*
 * Receives PickView selections for quyuan_activity_01198; only type 1 stores the selected text in
 * the activity's age field, and other types ignore it.
 */
package com.net.meetu.redirect.resolverA.uiface;

import com.net.meetu.redirect.resolverA.interface4.PickView;

class PickResultListener implements PickView.OnSelectListener {
    final quyuan_activity_01198 activity;
    final int type;

    PickResultListener(quyuan_activity_01198 quyuan_activity_01198, int i) {
        this.activity = quyuan_activity_01198;
        this.type = i;
    }

    @Override
    public void onSelect(String text) {
        if (this.type == 1) {
            this.activity.age = text;
        }
    }
}
