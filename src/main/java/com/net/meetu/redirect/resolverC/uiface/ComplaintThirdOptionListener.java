/*
 * Handles a tap on the third of three radio-style options in a VipCenterFragment. It records
 * choice 2 in selectedPayType and shows the active image on the third option only.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;
import android.widget.ImageView;

import com.meyou.pro.R;

class ComplaintThirdOptionListener implements View.OnClickListener {
    final VipCenterFragment f;
    final ImageView complaint_second_img;
    final ImageView complaint_first_img;
    final ImageView complaint_third_img;
    /**
     * The arguments arrive in first, second, third order, which differs from the order the fields
     * are declared in.
     */
    ComplaintThirdOptionListener(VipCenterFragment fragment, ImageView first, ImageView second, ImageView third) { this.f=fragment; this.complaint_first_img=first; this.complaint_second_img=second; this.complaint_third_img=third; }
    @Override
    public void onClick(View v) {
            // Value 2 matches neither branch of PayOptionClickListener, so that handler only
            // closes its popup.
            f.selectedPayType = 2;
                    complaint_second_img.setBackgroundResource(R.mipmap.complaint_choose_nor);
                    complaint_first_img.setBackgroundResource(R.mipmap.complaint_choose_nor);
                    complaint_third_img.setBackgroundResource(R.mipmap.complaint_choose_act);
        }

}
