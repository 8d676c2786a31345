/*
 * Restores full window opacity when a RecommendFragment3 popup closes, undoing the 0.4 alpha that
 * its show methods apply.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowDimRestoreListener implements PopupWindow.OnDismissListener {


	    final RecommendFragment3 owner;


	    WindowDimRestoreListener(RecommendFragment3 owner ) {
	          this.owner = owner;
	    }

@Override
public void onDismiss(){

	WindowManager.LayoutParams lp = owner.getActivity().getWindow().getAttributes();
	// Alpha 1 cancels the dim, and setAttributes must follow for the change to take effect.
	lp.alpha = 1f;
	owner.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	owner.getActivity().getWindow().setAttributes(lp);
}

}
