/*
 * Marks the third of four option images as chosen and records 2 in the owner's retryCount.
 * RechargeClickListener later reads that value to pick the payment route.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.ImageView;

import com.meyou.pro.R;

/**
 * Selects option 3 of four (retryCount 2) and highlights only its view.
 */
class ComplaintChoice2Listener implements View.OnClickListener {
    final Recharge_love_bean_01198 recharge;
    final ImageView[] options;

    ComplaintChoice2Listener(Recharge_love_bean_01198 recharge, ImageView optionOneView, ImageView optionTwoView, ImageView optionThreeView, ImageView optionFourView) {
        this.recharge = recharge;
        this.options = new ImageView[]{optionOneView, optionTwoView, optionThreeView, optionFourView};
    }

    @Override
    public void onClick(View v) {
        recharge.retryCount = 2;
        for (int i = 0; i < options.length; i++) {
            // Index 2 gets the active image and the other three the normal one, so exactly one
            // option looks selected whatever was chosen before.
            options[i].setBackgroundResource(i == 2 ? R.mipmap.complaint_choose_act : R.mipmap.complaint_choose_nor);
        }
    }
}
