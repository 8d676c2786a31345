/*
 * Routes taps in the album grid: a cell whose path contains album_icon_add opens the picker
 * through pickIcon3, and any other cell opens openImagePager with the tapped index and the photo
 * paths with add tiles removed.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final personal_information_xiangce_01215 activity;

    GridItemClickListener(personal_information_xiangce_01215 personal_information_xiangce_01215) {
        this.activity = personal_information_xiangce_01215;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (((String) this.activity.list.get(i)).contains("album_icon_add")) {
            this.activity.pickIcon3();
            return;
        }
        // i is passed on unchanged, so it lines up with this filtered list only while add tiles
        // come after the photos.
        ArrayList imagesTemp2 = new ArrayList();
        for (int k = 0; k < this.activity.list.size(); k++) {
            if (!((String) this.activity.list.get(k)).contains("album_icon_add")) {
                imagesTemp2.add(this.activity.list.get(k));
            }
        }
        this.activity.openImagePager(i, imagesTemp2);
    }
}
