/*
 * Handles the confirm click on MyPageFragment's popup: after dismissing it, the listener either
 * starts payment for host.target directly, or compares the picked value with a threshold that
 * grows with host.duration.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

import com.net.meetu.classroot.util.Util;

class MdPayClickListener implements View.OnClickListener {
    final MyPageFragment host;

    MdPayClickListener(MyPageFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.popupWindow.dismiss();
        // The threshold path runs when Util.iszhubo is "1" or the picked value is "0"; every other
        // case calls startPayment.
        if ( "1".equals(Util.iszhubo) || "0".equals(host.inputValue) ) {
            //时间基数
            int timeBase = 0;

            // The bands include their upper bound: a duration of 30 gives 10, 45 gives 15 and 600
            // gives 25. Anything above 6000, or below 0, gives 50. A picked value of 20 with a
            // duration of 45 exceeds 15, so showPayDialog opens with mode 1. Every threshold is at
            // least 10, so a picked value of "0" always leads to showCallDialog.
            if ( 0 <= host.duration && 30 >= host.duration ) {
                timeBase = 10;
            } else if ( 30 < host.duration && 60 >= host.duration ) {
                timeBase = 15;
            } else if ( 60 < host.duration && 180 >= host.duration ) {
                timeBase = 20;
            } else if ( 180 < host.duration && 600 >= host.duration ) {
                timeBase = 25;
            } else if ( 600 < host.duration && 1000 >= host.duration ) {
                timeBase = 30;
            } else if ( 1000 < host.duration && 2000 >= host.duration ) {
                timeBase = 35;
            } else if ( 2000 < host.duration && 4000 >= host.duration ) {
                timeBase = 40;
            } else if ( 4000 < host.duration && 6000 >= host.duration ) {
                timeBase = 45;
            } else {
                timeBase = 50;
            }
            if ( Integer.parseInt(host.inputValue) > timeBase ) {
                host.showPayDialog(host.target, 1);
            } else {
                host.showCallDialog();
            }
        } else {
            host.startPayment(host.target);
        }

    }
}
