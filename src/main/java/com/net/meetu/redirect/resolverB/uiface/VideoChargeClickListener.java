/*
 * Confirms the charge picker: closes the popup, turns the picker's value into an entry of options,
 * stores it as chargeValue, then opens the VIP, video or showNotGoddessWindow popup depending on
 * that value and the global user flags.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

class VideoChargeClickListener implements View.OnClickListener {

    private final ChatActivity_KF activity;
    private final String[] options;

    VideoChargeClickListener(ChatActivity_KF activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        // Picker values are treated as 1-based, so a value of 1 selects options[0] and a value of
        // 3 selects options[2].
        activity.chargeValue = options[activity.chargePicker.getValue() - 1];
        LogDetect.b(LogDetect.DataType.basicType, "视频收费——photo_charge", activity.chargeValue);
        if (!"免费".equals(activity.chargeValue)) {
            if ("男".equals(Util.gender)) {
                // A male user whose Util.vip is "0" gets the VIP window unless IsKeFuUid accepts
                // targetId, in which case he goes straight to the video window.
                if ("0".equals(Util.vip) && !Util.getInstance().IsKeFuUid(activity.targetId)) {
                    activity.showPopupspWindow_vip(activity.popupLayout);
                } else {
                    activity.showPopupspWindow_shipin(activity.popupLayout);
                }
            } else {
                if ("0".equals(Util.iszhubo)) {//视频
                    // For a non-male user whose iszhubo is "0", chatMode is reset to 0 and passed
                    // to showNotGoddessWindow.
                    activity.chatMode = 0;
                    activity.showNotGoddessWindow(activity.chatMode, activity.inputLayout);
                } else {
                    activity.showPopupspWindow_shipin(activity.popupLayout);
                }
            }
        } else {
            activity.showPopupspWindow_shipin(activity.popupLayout);
        }
        LogDetect.b(LogDetect.DataType.basicType, "视频收费——photo_charge", activity.chargeValue);
    }
}
