/*
 * Confirm button of the fragment's popup: on each click it sets unusedCount to 1, dismisses
 * popupWindow, then makes qiuliaoLayout visible.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
    final CallingFragment2 owner;

    DialogConfirmClickListener(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.unusedCount = 1;
        owner.popupWindow.dismiss();
        owner.qiuliaoLayout.setVisibility(View.VISIBLE);
    }
}
