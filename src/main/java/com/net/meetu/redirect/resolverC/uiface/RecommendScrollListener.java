/*
 * Records the last visible row on every scroll. When scrolling stops on the final adapter item, it
 * asks ApplyPageHandler's owner for the next page through loadData.
 */
package com.net.meetu.redirect.resolverC.uiface;

import androidx.recyclerview.widget.RecyclerView;

/** 列表滚动监听：触底加载更多 */
class RecommendScrollListener extends RecyclerView.OnScrollListener {
    final ApplyPageHandler outer;

    RecommendScrollListener(ApplyPageHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Example: with 20 items, lastVisibleItem 19, pageNumber 2 of 5 and hasMore true, page 3
        // is loaded. Nothing loads once pageNumber equals pageCount.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && outer.owner.lastVisibleItem + 1 == outer.owner.adapter.getItemCount()
                && outer.owner.pageNumber != outer.owner.pageCount
                && outer.owner.hasMore) {
            // Clearing hasMore before loadData keeps further idle events from starting a second
            // request.
            outer.owner.hasMore = false;
            outer.owner.pageNumber++;
            outer.owner.loadData();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        outer.owner.lastVisibleItem = outer.owner.layoutManager.findLastVisibleItemPosition();
    }
}
