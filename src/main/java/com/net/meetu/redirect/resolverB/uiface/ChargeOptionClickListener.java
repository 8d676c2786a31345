/*
 * Handles the confirm tap on the video charge picker of the service chat screen. It closes the
 * popup, stores the chosen charge label on the owning activity, then picks the next popup from the
 * global flags in Util. Free video, or paid video for a VIP man or an anchor woman, goes to the
 * video invite popup. A non-VIP man gets the membership popup, and a woman who is not yet an
 * anchor gets the verification prompt.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

//视频收费确定
class ChargeOptionClickListener implements View.OnClickListener {
    ChargeOptionClickListener(ChatActivity_service owner, String[] options) {
        this.owner = owner;
        this.chargeOptions = options;
    }

    @Override
    public void onClick(View v)
    {
        owner.popupWindow.dismiss();

        // Picker values start at 1 while the array starts at 0, so a picker value of 1 selects
        // chargeOptions[0]; a value outside 1..length throws an index exception.
        owner.chargeText = chargeOptions[owner.chargePicker.getValue() - 1];
        LogDetect.b(LogDetect.DataType.basicType,"视频收费——photo_charge",owner.chargeText);
        if (!"免费".equals(owner.chargeText)) //视频收费
        {
            if ("男".equals(Util.gender))//男用户
            {
                //判断是否会员
                if ("0".equals(Util.vip)) {
                    //非会员，弹出开通会员框
                    owner.showPopupspWindow_vip(owner.chatRootLayout);
                } else {
                    //是会员，
                    //弹出发送视频邀请框
                    owner.showPopupspWindow_shipin(owner.chatRootLayout);
                }
            } else//女用户
            {
                if ("0".equals(Util.iszhubo)) {
                    //还不是主播，弹出认证提示框
                    owner.chargeType=0;
                    owner.showNotGoddessWindow(owner.chargeType,owner.picButton);
                } else {
                    //已经是主播，弹出发送视频邀请框
                    owner.showPopupspWindow_shipin(owner.chatRootLayout);
                }
            }
        } else//免费视频
        {
            //弹出发送视频邀请框
            owner.showPopupspWindow_shipin(owner.chatRootLayout);
        }
        LogDetect.b(LogDetect.DataType.basicType,"视频收费——photo_charge",owner.chargeText);

    }
    private final ChatActivity_service owner;
    private final String[] chargeOptions;
}
