/*
 * Runnable that sets maleChooseFragment's menu visibility to true, reaching the activity through
 * the PopupDismissHandler that posted it.
 */
package com.net.meetu.redirect.resolverA.uiface;

class ShowPanelRunnable implements java.lang.Runnable {

    @Override
    public void run() {
        owner.owner.maleChooseFragment.setMenuVisibility(true);
    }

    ShowPanelRunnable(PopupDismissHandler popupdismisshandler) {
        owner = popupdismisshandler;
    }

    final PopupDismissHandler owner;
}
