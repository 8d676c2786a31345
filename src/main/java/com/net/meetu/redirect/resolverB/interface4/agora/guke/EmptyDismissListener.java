/*
 * Dismiss listener for a VideoCallFragment popup whose callback is empty, so dismissal has no side
 * effects.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.widget.PopupWindow;

class EmptyDismissListener implements PopupWindow.OnDismissListener {
    final VideoCallFragment owner;

    EmptyDismissListener(VideoCallFragment owner) {
        this.owner = owner;
    }

    public void onDismiss() {
    }
}
