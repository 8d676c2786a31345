/*
 * Popup dismiss listener for Perfect_data_01198 that sets the window alpha to 1.0, adds window
 * flag 2 and writes the attributes back, so the activity is fully opaque again once the popup
 * closes.
 */
package com.net.meetu.redirect.resolverA.uiface;

class WindowAlphaRestorer implements android.widget.PopupWindow.OnDismissListener {

    WindowAlphaRestorer(Perfect_data_01198 perfect_data_01198) {
        owner = perfect_data_01198;
    }

    @Override
    public void onDismiss() {
        android.view.WindowManager.LayoutParams layoutparams = owner.getWindow().getAttributes();
        layoutparams.alpha = 1.0F;
        owner.getWindow().addFlags(2);
        owner.getWindow().setAttributes(layoutparams);
    }

    final Perfect_data_01198 owner;
}
