/*
 * Click handler for a popup's confirm button on splashactivity. With action 1 it hides the sex
 * selection, then shows a registration toast when gender is "女" or calls loadNames otherwise.
 * Every action then dismisses the shared popupWindow.
 */
package com.net.meetu.pro;

import android.view.View;
import android.widget.Toast;

import com.meyou.pro.R;

class ConfirmClickListener implements View.OnClickListener {
    ConfirmClickListener(splashactivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if(this.action == 1) {
            this.activity.hideSexSelection();
            if(this.activity.gender.equals("女")) {
                Toast.makeText(this.activity, R.string.reg_sucess, Toast.LENGTH_LONG).show();
            } else {
                this.activity.loadNames();
            }
        }

        this.activity.popupWindow.dismiss();
    }

    final splashactivity activity;

    final int action;
}
