/*
 * Passes long presses from a gesture detector to the owner's long-click listener, along with
 * owner.imageView.get(). It does nothing when no listener is set.
 */
package com.net.meetu.redirect.resolverC.interface4.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final PhotoAttacher owner;

    GestureListener(PhotoAttacher owner) {
        this.owner = owner;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (owner.longClickListener != null) {
            owner.longClickListener.onLongClick((View) owner.imageView.get());
        }
    }
}
