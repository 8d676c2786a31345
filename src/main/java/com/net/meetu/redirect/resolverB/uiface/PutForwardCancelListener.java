/*
 * Cancel button of Put_forward_01198's popup: it only dismisses the popup, so no choice is
 * applied.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class PutForwardCancelListener implements View.OnClickListener {
    final Put_forward_01198 owner;

    PutForwardCancelListener(Put_forward_01198 put_forward_01198) {
        this.owner = put_forward_01198;
    }

    @Override
    public void onClick(View view) {
        this.owner.popupWindow.dismiss();
    }
}
