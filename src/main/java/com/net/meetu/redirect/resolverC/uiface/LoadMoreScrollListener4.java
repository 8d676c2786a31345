package com.net.meetu.redirect.resolverC.uiface;

import androidx.recyclerview.widget.RecyclerView;

class LoadMoreScrollListener4 extends RecyclerView.OnScrollListener {
    final ListMessageHandler owner;

    LoadMoreScrollListener4(ListMessageHandler listMessageHandler) {
        super();
        this.owner = listMessageHandler;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // At idle, when loadState + 1 equals recommendAdapter.getItemCount(), pageNumber advances only if
        // it differs from rankingStatus and hasMore is set, and that page is asked for. Clearing
        // hasMore first allows one advance until it is set again.
        if (newState == 0 && this.owner.owner.loadState + 1 == this.owner.owner.recommendAdapter.getItemCount() && this.owner.owner.pageNumber != this.owner.owner.rankingStatus && this.owner.owner.hasMore) {
            this.owner.owner.hasMore = false;
            this.owner.owner.pageNumber++;
            this.owner.owner.loadRecommendList();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Updated on every scroll so the idle check above uses the latest value.
        this.owner.owner.loadState = this.owner.owner.gridLayoutManager.findLastVisibleItemPosition();
    }
}
