/*
 * Maps Util.isrealname to a verification popup. "1" shows the audit popup with state 0 and "2"
 * shows it with state 1. "3" shows the not-passed popup, and any other value, null included, shows
 * nothing. The chosen state is also stored in activity.state.
 */
package com.net.meetu.redirect.resolverA.uiface;

import com.net.meetu.classroot.util.Util;

class RealNameCheckRunnable implements Runnable {
    final Identity_approve_01196 activity;

    RealNameCheckRunnable(Identity_approve_01196 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if ("1".equals(Util.isrealname)) {
            activity.state = 0;
        } else if ("2".equals(Util.isrealname)) {
            activity.state = 1;
        } else {
            if ("3".equals(Util.isrealname)) {
                // 没通过
                activity.showPopupspWindow_not_through(activity.notThroughLayout);
            }
            return;
        }

        // 显示审核弹窗
        activity.showAuditPopup(activity.state, activity.notThroughLayout);
    }
}
