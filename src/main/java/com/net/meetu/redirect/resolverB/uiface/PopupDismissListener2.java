/*
 * Runs when a popup on the chat activity closes. It sets the window's alpha back to 1.0 and adds
 * FLAG_DIM_BEHIND, then writes the changed attributes back to the window, since editing the
 * returned attributes alone does not apply them.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
  final ChatActivity_KF activity;

  PopupDismissListener2(ChatActivity_KF chatActivity) {
    this.activity = chatActivity;
  }

  @Override
  public void onDismiss() {
    WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
    attributes.alpha = 1.0F;
    this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    this.activity.getWindow().setAttributes(attributes);
  }
}
