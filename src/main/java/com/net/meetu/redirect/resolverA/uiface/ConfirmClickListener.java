/*
 * Handles a confirm button for quyuan_activity_01198's popup. With type 1 it hides the gender
 * layouts, then either shows a success toast or calls loadSelectNames, depending on the activity's
 * gender. Every type then dismisses the popup.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.widget.Toast;

import com.meyou.pro.R;

class ConfirmClickListener implements View.OnClickListener {
    final quyuan_activity_01198 activity;
    final int type;

    ConfirmClickListener(quyuan_activity_01198 quyuan_activity_01198, int i) {
        this.activity = quyuan_activity_01198;
        this.type = i;
    }

    @Override
    public void onClick(View v) {
        if (this.type == 1) {
            this.activity.hideGenderLayouts();
            // equals is called on gender, so gender must be non-null when type is 1.
            if (this.activity.gender.equals("女")) {
                Toast.makeText(this.activity, R.string.reg_sucess, Toast.LENGTH_LONG).show();
            } else {
                this.activity.loadSelectNames();
            }
        }
        this.activity.popupWindow.dismiss();
    }
}
