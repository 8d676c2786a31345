/*
 * Popup dismiss callback that puts the owner's window back to full opacity, undoing the dimming
 * set when a popup opened.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class FragmentDismissListener implements PopupWindow.OnDismissListener{

    final Aipeng_fragement_01198 fragment;
    FragmentDismissListener(Aipeng_fragement_01198 fragment){
        this.fragment=fragment;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = fragment.getWindow().getAttributes();
        lp.alpha = 1f;
        fragment.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Changes to lp take effect only once they are set back on the window.
        fragment.getWindow().setAttributes(lp);
    }

}
