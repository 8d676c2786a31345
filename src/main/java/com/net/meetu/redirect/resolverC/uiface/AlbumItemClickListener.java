/*
 * Opens the album screen on a click on any item, ignoring its position, and passes the owner's
 * returnedPath under the extra "photo_album" with request code 111, so the result comes back to
 * the owner's onActivityResult under that code.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final personal_information_01215 owner;

     AlbumItemClickListener(personal_information_01215 associatedInstance) {
        owner = associatedInstance;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent photo_album;
        photo_album = new Intent(owner, personal_information_xiangce_01215.class);

        photo_album.putExtra("photo_album", owner.returnedPath);
        owner.startActivityForResult(photo_album, 111);

    }
}
