/*
 * Restores the activity window when the owner's popup closes: it sets the window alpha back to 1f,
 * adds FLAG_DIM_BEHIND and passes the changed attributes back with setAttributes so they take
 * effect.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SkillManagementFragment owner;

     PopupDismissListener(SkillManagementFragment associatedInstance) {
        owner = associatedInstance;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.getActivity().getWindow()
                .getAttributes();
        lp.alpha = 1f;
        owner.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        owner.getActivity().getWindow().setAttributes(lp);
    }
}
