/*
 * When a popup shown over Aipeng_fragement_01198 is dismissed, sets the window alpha back to fully
 * opaque, adds flag value 2 and applies the attributes again.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class AipengPopupDismissListener implements PopupWindow.OnDismissListener {final Aipeng_fragement_01198 fragment;AipengPopupDismissListener(Aipeng_fragement_01198 paramaipeng_fragement_01198) {
this.fragment = paramaipeng_fragement_01198;
}




public void onDismiss() {
WindowManager.LayoutParams localLayoutParams = this.fragment.getWindow().getAttributes();
localLayoutParams.alpha = 1.0F;
this.fragment.getWindow().addFlags(2);
// Editing the attributes object alone does not change the window; setAttributes is what applies
// the new alpha and flags.
this.fragment.getWindow().setAttributes(localLayoutParams);
}
}
