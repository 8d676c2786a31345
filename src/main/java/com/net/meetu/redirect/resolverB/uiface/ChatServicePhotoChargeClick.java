/*
 * Turns the picked photo charge into chargeText and opens the next popup based on the charge,
 * Util.gender, Util.vip and Util.iszhubo. A charge other than "免费" sends "男" users with vip "0" to
 * the vip window and other users with iszhubo "0" to showNotGoddessWindow. Every other case opens
 * the xiangce window.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

class ChatServicePhotoChargeClick implements View.OnClickListener {
    final ChatActivity_service service;
    /**
     * Price labels, indexed by picker value minus one.
     */
    final String[] prices;

    ChatServicePhotoChargeClick(ChatActivity_service service, String[] prices) {
        this.service = service;
        this.prices = prices;
    }

    @Override
    public void onClick(View view) {
        service.popupWindow.dismiss();
        // Picker values must run from 1 to prices.length, so a value of 3 selects prices[2].
        service.chargeText = prices[service.chargePicker.getValue() - 1];
        LogDetect.log(LogDetect.DataType.basicType, "照片收费——photo_charge", service.chargeText);
        if (!"免费".equals(service.chargeText)) {
            if ("男".equals(Util.gender)) {
                if ("0".equals(Util.vip)) {
                    service.showPopupspWindow_vip(service.chatRootLayout);
                } else {
                    service.showPopupspWindow_xiangce(service.chatRootLayout);
                }
            } else {
                if ("0".equals(Util.iszhubo)) {
                    // chargeType 0 is stored before it is passed to showNotGoddessWindow, which is
                    // anchored at picButton.
                    service.chargeType = 0;
                    service.showNotGoddessWindow(service.chargeType, service.picButton);
                } else {
                    service.showPopupspWindow_xiangce(service.chatRootLayout);
                }
            }
        } else {
            service.showPopupspWindow_xiangce(service.chatRootLayout);
        }

        LogDetect.log(LogDetect.DataType.basicType, "照片收费——photo_charge", service.chargeText);
    }
}
