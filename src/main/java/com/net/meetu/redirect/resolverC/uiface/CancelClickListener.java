/*
 * Closes the owner fragment's dialog when clicked, with no other action.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final MyPageFragment owner;

     CancelClickListener(MyPageFragment associatedInstance) {
        owner = associatedInstance;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
