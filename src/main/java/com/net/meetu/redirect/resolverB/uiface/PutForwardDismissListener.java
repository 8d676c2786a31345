/*
 * When Put_forward_01198's popup closes, window alpha returns to 1.0 and FLAG_DIM_BEHIND is added.
 * setAttributes is what pushes the edited LayoutParams back to the window.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PutForwardDismissListener implements PopupWindow.OnDismissListener {
    final Put_forward_01198 owner;

    PutForwardDismissListener(Put_forward_01198 put_forward_01198) {
        this.owner = put_forward_01198;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = this.owner.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        this.owner.getWindow().addFlags(2);
        this.owner.getWindow().setAttributes(attributes);
    }
}
