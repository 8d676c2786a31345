/*
 * Confirms a photo charge choice: closes the popup, stores the picked choice in unusedString2,
 * then opens the album popup or the VIP popup.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;

class PhotoChargeClickListener implements View.OnClickListener {
    final ChatActivity_KF activity;
    final String[] choices;
    PhotoChargeClickListener(ChatActivity_KF activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();

        // chargeWheel values are 1-based, so value 1 picks choices[0]; a value outside 1 to
        // choices.length throws.
        activity.unusedString2 = choices[activity.chargeWheel.getValue() - 1];

        LogDetect.log(LogDetect.DataType.basicType, "照片收费——photo_charge", activity.unusedString2);

        // The free choice, or any unusedString3 other than "0", leads to the album popup.
        if ("免费".equals(activity.unusedString2) || !"0".equals(activity.unusedString3)) {
            // 跳出弹窗，显示相册
            activity.showPopupspWindow_xiangce(activity.chatMainLayout);
        } else {
            activity.showPopupspWindow_vip(activity.chatMainLayout);
        }

        LogDetect.log(LogDetect.DataType.basicType, "照片收费——photo_charge", activity.unusedString2);
    }
}
