/*
 * Handles a tap on the second of three radio-style options in a VipCenterFragment. It records
 * choice 1 in selectedPayType and shows the active image on the second option only.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;
import android.widget.ImageView;

import com.meyou.pro.R;

class ComplaintSecondOptionListener implements View.OnClickListener {
    final VipCenterFragment f;
    final ImageView complaint_second_img;
    final ImageView complaint_first_img;
    final ImageView complaint_third_img;
    /**
     * The arguments arrive in first, second, third order, which differs from the order the fields
     * are declared in.
     */
    ComplaintSecondOptionListener(VipCenterFragment fragment, ImageView first, ImageView second, ImageView third) { this.f=fragment; this.complaint_first_img=first; this.complaint_second_img=second; this.complaint_third_img=third; }
    @Override
    public void onClick(View v) {
                    // Value 1 makes the pay option handler show a loading dialog and start a
                    // dokypay request.
                    f.selectedPayType = 1;
                    complaint_second_img.setBackgroundResource(R.mipmap.complaint_choose_act);
                    complaint_first_img.setBackgroundResource(R.mipmap.complaint_choose_nor);
                    complaint_third_img.setBackgroundResource(R.mipmap.complaint_choose_nor);
        }

}
