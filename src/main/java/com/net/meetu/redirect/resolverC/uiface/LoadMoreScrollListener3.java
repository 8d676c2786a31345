/*
 * Loads the next recommendation page when the grid stops on its last item. onScrolled stores the
 * last visible position in the fragment's retryCount. When scrolling goes idle with that position
 * equal to item count minus one, onScrollStateChanged clears hasMore, increments page and calls
 * loadRecommendList.
 */
package com.net.meetu.redirect.resolverC.uiface;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 上拉加载更多监听器
 */
class LoadMoreScrollListener3 extends RecyclerView.OnScrollListener {
    final ListHandler owner;

    LoadMoreScrollListener3(ListHandler trigger) {
        this.owner = trigger;
    }

    // 当滚动状态改变时调用
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 停止滚动且已滑到最后一项时加载下一页
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && owner.fragment.retryCount + 1 == owner.fragment.recommendAdapter.getItemCount()) {
            if (owner.fragment.page != owner.fragment.lastVisibleItem) {
                if (owner.fragment.hasMore) {
                    // Cleared before loading, so further idle events at the bottom do nothing
                    // until hasMore is set true again.
                    owner.fragment.hasMore = false;
                    owner.fragment.page++;
                    owner.fragment.loadRecommendList();
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
            owner.fragment.retryCount = owner.fragment.gridLayoutManager.findLastVisibleItemPosition();
    }
}
