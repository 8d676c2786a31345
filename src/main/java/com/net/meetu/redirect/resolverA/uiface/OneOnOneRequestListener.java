/*
 * When a host row is tapped, this stores the row index and its Qiuliao_01160 entry in the
 * fragment. It then starts a new thread that sends an "isone_on_one" request with the entry's user
 * id and id, and the reply is posted to owner.refreshHandler.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.widget.AdapterView;

import com.net.meetu.redirect.resolverA.getset.Qiuliao_01160;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;

class OneOnOneRequestListener implements AdapterView.OnItemClickListener {
    final OnlineHostFragment owner;

    OneOnOneRequestListener(OnlineHostFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.selectedIndex = position;
        owner.selectedHost = (Qiuliao_01160) owner.hostList.get(position);
        String user_id = ((Qiuliao_01160) owner.hostList.get(position)).getUser_id();
        // selectedIndex was just set to position, so this reads the same entry as the line above.
        String viewerUserId = ((Qiuliao_01160) owner.hostList.get(owner.selectedIndex)).getId();
        String[] params = {user_id, viewerUserId};
        UsersRequest usersRequest = new UsersRequest("isone_on_one", params, owner.refreshHandler);
        Thread thread = new Thread(usersRequest.runnable);
        thread.start();
    }
}
