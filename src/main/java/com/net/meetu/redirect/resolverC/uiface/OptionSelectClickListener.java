/*
 * Selects the fourth of four option images on the complaint screen. It sets the owner's
 * selectedIndex to 3, gives the fourth image the act icon and resets the other three to nor.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;
import android.widget.ImageView;

import com.meyou.pro.R;

class OptionSelectClickListener implements View.OnClickListener {
    final ComplaintActivity owner;
    final ImageView first;
    final ImageView second;
    final ImageView third;
    final ImageView fourth;

    OptionSelectClickListener(ComplaintActivity owner, ImageView first, ImageView second, ImageView third, ImageView fourth) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onClick(View v) {
        // VipPurchaseClickListener reads this index, and 3 sends the purchase through the web pay
        // page with pt 05.
        owner.selectedIndex = 3;
        first.setBackgroundResource(R.mipmap.complaint_choose_nor);
        second.setBackgroundResource(R.mipmap.complaint_choose_nor);
        third.setBackgroundResource(R.mipmap.complaint_choose_nor);
        fourth.setBackgroundResource(R.mipmap.complaint_choose_act);
    }
}
