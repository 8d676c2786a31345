/*
 * Starts a "seCarousel" TeamRequest for BannerListFragment on a new thread. The action, request
 * and thread are stored in the fragment's fields, and the result goes to the fragment's handler.
 */
package com.net.meetu.redirect.resolverC.uiface;

import app.adapter.TeamRequest;

class CarouselLoader2 implements Runnable{
	final BannerListFragment bannerListFragment;

	CarouselLoader2(BannerListFragment bannerListFragment) {
		this.bannerListFragment = bannerListFragment;
	}

	@Override
	public void run() {
		bannerListFragment.actionType = "seCarousel";
		// This writes into the fragment's shared minimalParams array, so slot 0 keeps this value
		// for later requests built from it.
		bannerListFragment.minimalParams[0]="聊场";
		bannerListFragment.requestTask = new TeamRequest(bannerListFragment.actionType, bannerListFragment.minimalParams, bannerListFragment.handler);
		bannerListFragment.refreshThread = new Thread(bannerListFragment.requestTask.taskRunner.get());
		bannerListFragment.refreshThread.start();
	}
}
