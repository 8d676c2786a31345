/*
 * Starts a VIP purchase from the complaint screen's payment popup. vipType picks the product and
 * price, and the owner's selectedIndex picks the route: 0 goes through PayUtil.DoGGPay, and 1 to 3
 * open Activity_web_01162 with a pay URL. The popup is dismissed whatever happens.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.PayUtil;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.uiface.Activity_web_01162;

class VipPurchaseClickListener implements View.OnClickListener {
    final ComplaintActivity owner;
    final int vipType;

    VipPurchaseClickListener(ComplaintActivity owner, int vipType) {
        this.owner = owner;
        this.vipType = vipType;
    }

    @Override
    public void onClick(View v) {
        // Any vipType other than 1 or 2 falls back to the 280 product; for example, vipType 2
        // gives PID_VIP_580 and 580.0.
        String pid = PayUtil.PID_VIP_280;
        double price = 280.0;
        if (vipType == 1) {
            pid = PayUtil.PID_VIP_980;
            price = 980.0;
        } else if (vipType == 2) {
            pid = PayUtil.PID_VIP_580;
            price = 580.0;
        }

        // A failed DoGGPay start only shows a toast, and the popup is still closed below.
        if ((owner.selectedIndex == 0) && (!PayUtil.DoGGPay(owner.getActivity(), pid))) {
            Toast.makeText(owner.appContext, R.string.webpay_fail, Toast.LENGTH_SHORT).show();
        }
        if ((owner.selectedIndex > 0) && (owner.selectedIndex < 4)) {
            Intent intent = new Intent();
            intent.setClass(owner.appContext, Activity_web_01162.class);
            Bundle b = new Bundle();
            b.putString("photo_name", owner.getString(R.string.title_web_pay));
            b.putBoolean("buy_vip", true);
            b.putDouble("price", price);
            // The price goes into the bundle while the URL carries price=0. Indexes 1, 2 and 3
            // become pt codes 03, 00 and 05, and the default of 0 is never sent because the index
            // is checked above.
            String pt = "0";
            switch (owner.selectedIndex) {
                case 1:
                    pt = "03";
                    break;
                case 2:
                    pt = "00";
                    break;
                case 3:
                    pt = "05";
                    break;
                default:
                    break;
            }
            b.putString("photo_item", Util.url + "/uiface/pay?mode=A-user-add&mode2=webH5pay&userid=" + Util.userid + "&type="
                    + vipType + "&price=0&wz=支付宝&num=0&pt=" + pt);
            intent.putExtras(b);
            owner.startActivity(intent);
        }
        owner.paymentPopup.dismiss();
    }
}
