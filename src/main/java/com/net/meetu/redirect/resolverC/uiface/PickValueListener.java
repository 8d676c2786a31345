/*
 * Stores each value chosen in the picker as the owner's pricenum string, replacing any earlier
 * choice.
 */
package com.net.meetu.redirect.resolverC.uiface;

import com.net.meetu.redirect.resolverA.interface4.PickView;

class PickValueListener implements PickView.OnSelectListener {


	    final WalletPage owner;


	    PickValueListener(WalletPage  owner) {
	          this.owner = owner;
	    }

@Override
public void onSelect(String text)
{
		owner.pricenum=text;

}

}
