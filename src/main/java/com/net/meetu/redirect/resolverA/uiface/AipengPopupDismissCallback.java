/*
 * On popup dismissal, this callback sets the host activity's window alpha back to 1.0 and writes
 * the attributes back. It then opens the about popup using the anchor, title and content captured
 * at construction.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

class AipengPopupDismissCallback implements PopupWindow.OnDismissListener {
   final String content;
   final Aipeng_fragement_01198 activity;
   final View anchor;
   final String title;

   AipengPopupDismissCallback(Aipeng_fragement_01198 activity, View anchor, String title, String content) {
      this.activity = activity;
      this.anchor = anchor;
      this.title = title;
      this.content = content;
   }

   @Override
   public void onDismiss() {
      WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
      attributes.alpha = 1.0F;
      this.activity.getWindow().addFlags(2);
      this.activity.getWindow().setAttributes(attributes);
      // These three values are fixed when the callback is built, so each dismissal reopens the
      // popup with the same anchor and text.
      this.activity.showAboutPopup(this.anchor, this.title, this.content);
   }
}
