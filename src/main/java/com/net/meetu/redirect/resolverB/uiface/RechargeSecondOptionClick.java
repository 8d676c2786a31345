/*
 * Selects the second of four option images. It stores index 1 in recharge.retryCount, gives
 * optionTwoView the complaint_choose_act background and gives the rest complaint_choose_nor.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.ImageView;

import com.meyou.pro.R;

class RechargeSecondOptionClick implements View.OnClickListener {
    final Recharge_love_bean_01198 recharge;
    final ImageView optionOneView;
    final ImageView optionTwoView;
    final ImageView optionThreeView;
    final ImageView optionFourView;

    RechargeSecondOptionClick(Recharge_love_bean_01198 recharge, ImageView optionOneView, ImageView optionTwoView, ImageView optionThreeView, ImageView optionFourView) {
        this.recharge = recharge;
        this.optionOneView = optionOneView;
        this.optionTwoView = optionTwoView;
        this.optionThreeView = optionThreeView;
        this.optionFourView = optionFourView;
    }

    @Override
    public void onClick(View v) {
        // The value matches the option's position, so RechargeFirstOptionClick writes 0 for the
        // first image.
        recharge.retryCount = 1;
        // Every background is rewritten on each click, which leaves only the second image marked
        // active.
        optionOneView.setBackgroundResource(R.mipmap.complaint_choose_nor);
        optionTwoView.setBackgroundResource(R.mipmap.complaint_choose_act);
        optionThreeView.setBackgroundResource(R.mipmap.complaint_choose_nor);
        optionFourView.setBackgroundResource(R.mipmap.complaint_choose_nor);
    }
}
