/*
 * Flips the selected flag of the tapped entry in the fragment's recommendList and then has the
 * adapter redraw, so each tap toggles one item between selected and unselected.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.widget.AdapterView;

import com.net.meetu.redirect.resolverA.interface4.PhotoGridAdapter;

class AipengItemClickListener implements AdapterView.OnItemClickListener {
    final Aipeng_fragement_01198 fragment;
    final PhotoGridAdapter adapter;

    AipengItemClickListener(Aipeng_fragement_01198 fragment, PhotoGridAdapter photoGridAdapter) {
        this.fragment = fragment;
        this.adapter = photoGridAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position passed by the AdapterView is used directly as an index into recommendList,
        // so the grid's adapter must show that same list in the same order.
        if (fragment.recommendList.get(position).isSelected()) {
            fragment.recommendList.get(position).setSelected(false);
        } else {
            fragment.recommendList.get(position).setSelected(true);
        }
        adapter.notifyDataSetChanged();
    }
}
