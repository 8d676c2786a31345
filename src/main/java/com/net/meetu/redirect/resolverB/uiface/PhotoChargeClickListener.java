package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

class PhotoChargeClickListener implements View.OnClickListener {
    final ChatActivity_KF activity;
    final String[] prices;

    PhotoChargeClickListener(ChatActivity_KF activity, String[] prices) {
        this.activity = activity;
        this.prices = prices;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        // The picker value starts at 1, so it is shifted down to index prices: value 1 gives
        // prices[0]. A value above prices.length throws here.
        activity.photoCharge = prices[activity.numberPicker.getValue() - 1];
        LogDetect.log(LogDetect.DataType.basicType,"照片收费——photo_charge",activity.photoCharge);
        if (!"免费".equals(activity.photoCharge)) {
            if ("\u7537".equals(Util.gender)) {
                // A user with vip "0" gets the VIP popup unless IsKeFuUid reports true for the
                // peer id, in which case the album popup opens.
                if ("0".equals(Util.vip) && !Util.getInstance().IsKeFuUid(activity.peerId)) {
                    activity.showPopupspWindow_vip(activity.anchorView);
                } else {
                    activity.showPopupspWindow_xiangce(activity.anchorView);
                }
            } else {
                if ("0".equals(Util.iszhubo)) {
                    // chargeType is stored on the activity before the call, so the window and
                    // later code see the same value 0.
                    activity.chargeType = 0;
                    activity.showNotGoddessWindow(activity.chargeType, activity.emojiLayout);
                } else {
                    activity.showPopupspWindow_xiangce(activity.anchorView);
                }
            }
        } else {
            activity.showPopupspWindow_xiangce(activity.anchorView);
        }
        LogDetect.log(LogDetect.DataType.basicType,"照片收费——photo_charge",activity.photoCharge);
    }

}
