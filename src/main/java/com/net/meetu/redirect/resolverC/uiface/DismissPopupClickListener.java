/*
 * Click listener that only closes the popup window currently held by its ResumeListPage owner.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {


	    final ResumeListPage owner;


	    DismissPopupClickListener(ResumeListPage  owner) {
	          this.owner = owner;
	    }

@Override
public void onClick(View v)
	{
		owner.popupWindow.dismiss();
		
	}//onclick

}
