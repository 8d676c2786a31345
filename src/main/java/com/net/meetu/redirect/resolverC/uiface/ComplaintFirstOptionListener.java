/*
 * Handles a tap on the first of three radio-style options in a VipCenterFragment. It records
 * choice 0 in the fragment's selectedPayType and shows the active image on the first option while
 * resetting the other two.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;
import android.widget.ImageView;

import com.meyou.pro.R;

class ComplaintFirstOptionListener implements View.OnClickListener {
    final VipCenterFragment f;
    final ImageView complaint_second_img;
    final ImageView complaint_first_img;
    final ImageView complaint_third_img;
    /**
     * The arguments arrive in first, second, third order, which differs from the order the fields
     * are declared in.
     */
    ComplaintFirstOptionListener(VipCenterFragment fragment, ImageView first, ImageView second, ImageView third) { this.f=fragment; this.complaint_first_img=first; this.complaint_second_img=second; this.complaint_third_img=third; }
    @Override
    public void onClick(View v) {
                    // PayOptionClickListener reads this value later and branches on 0 and 1.
                    f.selectedPayType = 0;
                    complaint_second_img.setBackgroundResource(R.mipmap.complaint_choose_nor);
                    complaint_first_img.setBackgroundResource(R.mipmap.complaint_choose_act);
                    complaint_third_img.setBackgroundResource(R.mipmap.complaint_choose_nor);
        }

}
