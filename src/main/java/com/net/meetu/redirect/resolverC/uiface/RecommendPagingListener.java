/*
 * Loads the next page of the recommend list when scrolling stops at the end. onScrolled stores
 * gridLayoutManager.P() in vipBadgeHidden, and onScrollStateChanged compares it with
 * recommendAdapter.a().
 */
package com.net.meetu.redirect.resolverC.uiface;

import androidx.recyclerview.widget.RecyclerView;

class RecommendPagingListener extends RecyclerView.OnScrollListener {
    final MainMessageHandler owner;

    RecommendPagingListener(MainMessageHandler mainMessageHandler) {
        this.owner = mainMessageHandler;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // newState 0 is RecyclerView.SCROLL_STATE_IDLE; nothing happens unless vipBadgeHidden plus
        // one equals a(). On the last page only the footer state is set to 1.
        if (newState == 0 && this.owner.owner.vipBadgeHidden + 1 == this.owner.owner.recommendAdapter.a()) {
            if (this.owner.owner.pageNumber == this.owner.owner.totalPages) {
                this.owner.owner.recommendAdapter.setFooterState(1);
            } else if (this.owner.owner.loadingFlag) {
                // loadingFlag is cleared before the next request, so later idle events start no
                // second load until it is set true again. Example: pageNumber 2 of 5 becomes 3
                // before loadRecommendList runs.
                this.owner.owner.loadingFlag = false;
                this.owner.owner.pageNumber++;
                this.owner.owner.recommendAdapter.setFooterState(1);
                this.owner.owner.loadRecommendList();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.owner.owner.vipBadgeHidden = this.owner.owner.gridLayoutManager.P();
    }
}
