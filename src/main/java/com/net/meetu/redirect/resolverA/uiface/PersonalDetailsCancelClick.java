/*
 * Cancel button handler for Personal_details_01198: only dismisses the owner's popupWindow and
 * leaves the activity open.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class PersonalDetailsCancelClick implements View.OnClickListener {

    final Personal_details_01198 owner;

    PersonalDetailsCancelClick(Personal_details_01198 owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        // 隐藏弹出窗口
        owner.popupWindow.dismiss();
    }

}
