/*
 * Loads the next recommend page when scrolling stops with the last item in view. onScrolled keeps
 * the last visible position in the fragment's counter, and onScrollStateChanged compares it with
 * the adapter's item count. hasMore is cleared before each request and set back to true by
 * BannerHandler once the page is appended.
 */
package com.net.meetu.redirect.resolverC.uiface;

import androidx.recyclerview.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final BannerHandler owner;

     LoadMoreScrollListener(BannerHandler associatedInstance) {
        owner = associatedInstance;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // With 21 adapter items, the last visible position 20 plus 1 equals the count, so the
            // bottom has been reached.
            if (owner.owner.counter + 1 == owner.owner.avatarOptions.getItemCount()) {

                // On the last page only the footer state is set, and no request is made.
                if (owner.owner.pageNumber == owner.owner.pageCount) {
                    owner.owner.avatarOptions.setFooterState(1);
                } else {
                    if (owner.owner.hasMore) {
                        owner.owner.hasMore = false;
                        owner.owner.pageNumber = owner.owner.pageNumber + 1;
                        owner.owner.avatarOptions.setFooterState(1);
                        owner.owner.requestRecommend();
                    }
                }

            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        owner.owner.counter = owner.owner.gridLayoutManager.findLastVisibleItemPosition();

    }
}
