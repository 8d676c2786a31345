/*
 * Handles the confirm button of the owner's dialog by closing the dialog and then choosing the
 * next step from Util.iszhubo, the balance text and the trial duration. When iszhubo is not "1"
 * and the balance is not "0", it proceeds straight to the target. Otherwise a threshold is picked
 * from the duration tiers and compared with the parsed balance.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

import com.net.meetu.classroot.util.Util;

class ConfirmClickListener2 implements View.OnClickListener {
    final MyPageFragment owner;

     ConfirmClickListener2(MyPageFragment associatedInstance) {
        owner = associatedInstance;
    }

    @Override
    public void onClick(View view) {

        owner.dialog.dismiss();
        if (!"1".equals(Util.iszhubo) && !"0".equals(owner.balanceText)) {
            owner.proceedWithTarget(owner.targetId);
        } else {
            // The threshold defaults to 60 for a negative duration or one above 6000; a duration
            // of 30 gives 20, and a duration of 31 gives 25.
            int moeny = 60;
            //试用时长
            if (owner.duration >= 0 && owner.duration <= 30) {
                moeny = 20;

            } else if (owner.duration > 30 && owner.duration <= 60) {
                moeny = 25;

            } else if (owner.duration > 60 && owner.duration <= 180) {
                moeny = 30;

            } else if (owner.duration > 180 && owner.duration <= 600) {
                moeny = 35;

            } else if (owner.duration > 600 && owner.duration <= 1000) {
                moeny = 40;

            } else if (owner.duration > 1000 && owner.duration <= 2000) {
                moeny = 45;

            } else if (owner.duration > 2000 && owner.duration <= 4000) {
                moeny = 50;

            } else if (owner.duration > 4000 && owner.duration <= 6000) {
                moeny = 55;

            }

            // balanceText must be a decimal integer here; any other text makes parseInt throw
            // NumberFormatException.
            int balance = Integer.parseInt(owner.balanceText);
            // Only a balance strictly above the threshold shows the limit dialog: with a duration
            // of 45 the threshold is 25, so a balance of 30 shows it and a balance of 25 goes on
            // to confirmTrial.
            if (balance > moeny) {
                owner.showLimitDialog(owner.targetId, 0);
                return;
            }
            owner.confirmTrial();
        }

    }
}
