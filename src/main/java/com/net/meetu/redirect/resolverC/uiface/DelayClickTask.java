/*
 * Runnable that triggers the click handling of the holder owner's kuailiaoLayout as if the user
 * tapped it.
 */
package com.net.meetu.redirect.resolverC.uiface;

class DelayClickTask implements Runnable {
	final GoddessTabsFragment.ClickHolder outer;
	
	DelayClickTask(GoddessTabsFragment.ClickHolder holder) {
		outer=holder;
	}
	
	@Override
	public void run() {
		outer.owner.kuailiaoLayout.performClick();
	}
}
