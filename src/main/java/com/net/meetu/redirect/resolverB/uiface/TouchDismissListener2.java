/*
 * Dismisses the service chat activity's popup on any touch of the attached view, if it is showing.
 * Returning false leaves the event unconsumed, so the view's own touch handling still runs.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener2 implements View.OnTouchListener {
  final ChatActivity_service activity;

  TouchDismissListener2(ChatActivity_service chatActivity_service) {
    this.activity = chatActivity_service;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    if (this.activity.popupWindow.isShowing()) {
      this.activity.popupWindow.dismiss();
    }
    return false;
  }
}
