package com.net.meetu.redirect.resolverC.uiface;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滚动监听，滚动到底部时翻到下一页
 */
class AddressDismissListener extends RecyclerView.OnScrollListener {
    private final UserListHandler2 ageSelectListener;

    AddressDismissListener(UserListHandler2 ageSelectListener) {
        this.ageSelectListener = ageSelectListener;
    }

    /**
     * On scroll state 0 with the last adapter item visible, pageIndex advances once per set
     * loadingMore flag, stops at maxPageIndex, and that page is asked for.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        final NearbyFragment owner = ageSelectListener.fragment;
        if (newState == 0 && owner
                .lastPosition + 1 == owner.adapter.getItemCount()) {
            //最后一个item完全显示出来
            if (owner.pageIndex != owner.pageCount) {
                if (owner.canLoadMore) {
                    owner.canLoadMore = false;
                    //页码加一
                    owner.pageIndex++;
                    owner.loadCarousel();
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        final NearbyFragment owner = ageSelectListener.fragment;
        // Recorded on every scroll so that the idle check sees the current last visible position.
        owner.lastPosition = owner.layoutManager.findLastVisibleItemPosition();
    }
}
