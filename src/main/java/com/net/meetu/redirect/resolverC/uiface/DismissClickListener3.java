/*
 * Closes the owner fragment's popup window when clicked.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class DismissClickListener3 implements View.OnClickListener {
    final SkillManagementFragment owner;

     DismissClickListener3(SkillManagementFragment associatedInstance) {
        owner = associatedInstance;
    }

    @Override
    public void onClick(View view) {
        owner.popupWindow.dismiss();
    }
}
