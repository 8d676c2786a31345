/*
 * Click listener that dismisses the host SkillManagementFragment's popup, which must already be
 * created when the click arrives.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class ClosePopupListener implements View.OnClickListener {
    final SkillManagementFragment host;

    ClosePopupListener(SkillManagementFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.popup.dismiss();
    }
}
