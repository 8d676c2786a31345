package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Undoes the 0.6 dimming applied in showAidouPopup by setting alpha back to 1 on the window
 * reached through owner.getActivity().
 */
class AidouPopupDismissListener implements PopupWindow.OnDismissListener {

    final ChatSettingsFragment owner;

    AidouPopupDismissListener(ChatSettingsFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        owner.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        owner.getActivity().getWindow().setAttributes(lp);
    }
}
