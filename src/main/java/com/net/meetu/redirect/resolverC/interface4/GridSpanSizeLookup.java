package com.net.meetu.redirect.resolverC.interface4;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span size lookup: the header spans two columns
 */

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    /**
     * Adapter
     */
    final ChatListAdapter adapter;
    /**
     * Constructor
     * @param adapter Adapter
     */
    GridSpanSizeLookup(ChatListAdapter adapter)
    {
        this.adapter = adapter;
    }
    @Override
    public int getSpanSize(int position)
    {
        // Both checks are needed: without a header, position 0 is an ordinary cell that takes one
        // span.
        if ((position == 0) && (adapter.headerView != null))
        {
            return 2;
        }
        return 1;
    }
}
