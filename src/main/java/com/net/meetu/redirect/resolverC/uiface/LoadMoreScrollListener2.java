/*
 * Drives paging for the fragment held by PageLoadHandler. onScrolled records the last visible grid
 * position in retryCount. When scrolling stops on the last row, the listener either marks the list
 * finished or requests the next page.
 */
package com.net.meetu.redirect.resolverC.uiface;

import androidx.recyclerview.widget.RecyclerView;

class LoadMoreScrollListener2 extends RecyclerView.OnScrollListener {
	final PageLoadHandler handler;

	LoadMoreScrollListener2(PageLoadHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		//RecyclerView加载更多
		if (newState == RecyclerView.SCROLL_STATE_IDLE && handler.fragment.retryCount + 1 == handler.fragment.adapter.getItemCount()) {
			// When currentPage has reached pageIndex, only the footer state is set and no request
			// is made.
			if (handler.fragment.currentPage == handler.fragment.pageIndex) {
				handler.fragment.adapter.setFooterState(1);
			} else if (handler.fragment.canRefresh) {
				// canRefresh is cleared before loading, so further idle events start no second
				// request until it is set again.
				handler.fragment.canRefresh = false;
				handler.fragment.currentPage++;
				handler.fragment.adapter.setFooterState(1);
				handler.fragment.loadNews();
			}
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		handler.fragment.retryCount = handler.fragment.gridLayoutManager.findLastVisibleItemPosition();
	}
}
