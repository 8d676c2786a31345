package com.net.meetu.redirect.resolverC.uiface;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滚动监听，滚动到底部时翻到下一页
 */
class AddressDismissListener extends RecyclerView.m {
    private final AgeSelectListener2 ageSelectListener;

    AddressDismissListener(AgeSelectListener2 ageSelectListener) {
        this.ageSelectListener = ageSelectListener;
    }

    /**
     * On scroll state 0 with the last adapter item visible, pageIndex advances once per set
     * loadingMore flag and stops at maxPageIndex.
     */
    @Override
    public void a(RecyclerView recyclerView, int newState) {
        super.a(recyclerView, newState);
        final NearbyFragment owner = ageSelectListener.owner;
        if (newState == 0 && owner
                .lastVisibleItem + 1 == owner.adapter.a()) {
            //最后一个item完全显示出来
            if (owner.pageIndex != owner.maxPageIndex) {
                if (owner.loadingMore) {
                    owner.loadingMore = false;
                    //页码加一
                    owner.pageIndex++;
                }
            }
        }
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        final NearbyFragment owner = ageSelectListener.owner;
        // Recorded on every scroll so that the idle check sees the current last visible position.
        owner.lastVisibleItem = owner.layoutManager.P();
    }
}
