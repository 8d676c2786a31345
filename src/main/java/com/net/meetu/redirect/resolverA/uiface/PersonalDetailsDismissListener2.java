package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class PersonalDetailsDismissListener2 implements View.OnClickListener {
    final Personal_details_01198 activity;

    PersonalDetailsDismissListener2(Personal_details_01198 personal_details_01198) {
        this.activity = personal_details_01198;
    }

    @Override
    public void onClick(View v) {
        this.activity.popupWindow.dismiss();
    }
}
