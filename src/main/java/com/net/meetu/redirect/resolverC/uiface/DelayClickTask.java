package com.net.meetu.redirect.resolverC.uiface;

class DelayClickTask implements Runnable {
	final ClickOwner.ClickHolder outer;
	
	DelayClickTask(ClickOwner.ClickHolder holder) {
		outer=holder;
	}
	
	@Override
	public void run() {
		// Runs a programmatic click on the owner's clickView, so posting this task acts like a
		// delayed tap.
		outer.owner.clickView.performClick();
	}
}
