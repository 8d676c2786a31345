/*
 * Delayed task that removes the gift banner from the WindowManager it was added to. removeView
 * throws if the view is no longer attached there.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.view.WindowManager;

class ViewRemover implements Runnable {

    private final GiftPopupRunnable parent;
    private final WindowManager windowManager;
    private final View view;

    ViewRemover(GiftPopupRunnable parent, WindowManager windowManager, View view) {
        this.parent = parent;
        this.windowManager = windowManager;
        this.view = view;
    }

    @Override
    public void run() {
        windowManager.removeView(view);
    }
}
