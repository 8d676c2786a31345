/*
 * When a view is clicked, shows a short toast with the value from holder.f(), using the context of
 * the holder's adapter.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.view.View;
import android.widget.Toast;

class PositionClickListener implements View.OnClickListener {
    final RefreshAdapter.ItemViewHolder holder;

    PositionClickListener(RefreshAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    public void onClick(View v) {
        Toast.makeText(holder.adapter.context, "poistion "+holder.f(), Toast.LENGTH_SHORT).show();
    }
}
