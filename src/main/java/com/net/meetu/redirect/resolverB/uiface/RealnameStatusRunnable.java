/*
 * Delayed follow-up from RealnameResultHandler that picks a popup from Util.isrealname. A value of
 * "2" shows the waiting-for-review popup and "3" shows the rejected popup, both anchored at the
 * owner's headLayout. Any other value shows nothing.
 */
package com.net.meetu.redirect.resolverB.uiface;

import com.net.meetu.classroot.util.Util;

class RealnameStatusRunnable implements Runnable {
    RealnameStatusRunnable(RealnameResultHandler handler) {
        this.owner = handler;
    }

    @Override
    public void run() {
        if("2".equals(Util.isrealname))//待审批
        {
            owner.owner.showPopupspWindow_wait(owner.owner.headLayout);
        }else if("3".equals(Util.isrealname))//审批失败
        {
            owner.owner.showPopupspWindow_not_through(owner.owner.headLayout);
        }

    }

    private final RealnameResultHandler owner;
}
