/*
 * When the popup closes, sets the fragment's activity window alpha back to 1f and adds the
 * dim-behind flag again.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener6 implements PopupWindow.OnDismissListener {
    final MyPageFragment dialog;

    PopupDismissListener6(MyPageFragment trigger) {
        this.dialog = trigger;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = dialog.getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        dialog.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The alpha change on the copied attributes takes effect only once they are written back
        // with setAttributes.
        dialog.getActivity().getWindow().setAttributes(lp);
    }
}
