/*
 * PickView select listener that writes each picked string into the host's pickedValue field,
 * replacing the previous pick.
 */
package com.net.meetu.redirect.resolverC.uiface;

import com.net.meetu.redirect.resolverA.interface4.PickView;

class PickResultListener implements PickView.OnSelectListener
{
    final PickViewHost host;

    PickResultListener(final PickViewHost host) {
        this.host = host;
    }

    @Override
    public void onSelect(final String pickedValue) {
        host.pickedValue = pickedValue;
    }
}
