/*
 * OK button handler that, like the cancel and close handlers, only dismisses the owner's
 * popupWindow and does nothing else.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class PersonalDetailsOkClick implements View.OnClickListener {

    final Personal_details_01198 owner;

    PersonalDetailsOkClick(Personal_details_01198 owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        // 隐藏弹出窗口
        owner.popupWindow.dismiss();
    }

}
