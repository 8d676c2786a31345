/*
 * Fills the visitor grid of My_visitor_01196A when a message with what 2 brings the visitor list.
 * It loads the user's photo from the myphoto extra and shows the visitor count. It then copies up
 * to eight visitors into visitors and, past eight, appends one extra tile. Finally it builds a new
 * VisitorGridAdapter on the grid and closes the loading dialog.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverA.interface4.VisitorGridAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class VisitorListHandler extends Handler {
    final My_visitor_01196A activity;

    VisitorListHandler(My_visitor_01196A activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 2) {
            // visitorsShown and visitorsExtra receive the same list object from msg.obj.
            this.activity.visitorsShown = (ArrayList) msg.obj;
            this.activity.visitorsExtra = (ArrayList) msg.obj;
            // A null list closes the loading dialog and shows a toast, leaving the grid and count
            // unchanged.
            if (this.activity.visitorsShown == null) {
                Util.getInstance().CloseLoadingDialog();
                Toast.makeText(this.activity, "集合为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // getStringExtra returns null when myphoto is missing, and contains would then throw.
            this.activity.vipFlag = this.activity.intent.getStringExtra("myphoto");
            if (this.activity.vipFlag.contains("http://")) {
                ImageLoader.getInstance().displayImage(this.activity.vipFlag, this.activity.userPhoto, this.activity.imageOptions);
            } else {
                ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + this.activity.vipFlag, this.activity.userPhoto, this.activity.imageOptions);
            }
            // Both paths show the size followed by a space; for example, three visitors show "3 ".
            if (this.activity.visitorsShown.size() == 0) {
                this.activity.visitorNum.setText("0 ");
            } else {
                this.activity.visitorNum.setText(this.activity.visitorsShown.size() + " ");
            }
            // With twelve visitors the grid gets entries 0 to 7 plus the extra tile, nine in all;
            // with exactly eight it gets all eight and no extra tile.
            if (this.activity.visitorsShown.size() > 8) {
                for (int i = 0; i < 8; i++) {
                    // Entries are appended to the existing visitors list without clearing it
                    // first; VipPriceHandler is where the list is cleared before its own request.
                    this.activity.visitors.add(this.activity.visitorsShown.get(i));
                }
                // The extra tile carries a resource image and a label in place of an access time,
                // and it is added after the eight visitors.
                User_01196 aimUserMore = new User_01196();
                aimUserMore.setUser_photo("res://2131624348");
                aimUserMore.setTarget_access_time("更多");
                this.activity.visitors.add(aimUserMore);
                this.activity.adapter = new VisitorGridAdapter(this.activity, this.activity.gridView, this.activity.visitors, this.activity.visitorsHandler);
            } else {
                for (int j = 0; j < this.activity.visitorsShown.size(); j++) {
                    this.activity.visitors.add(this.activity.visitorsShown.get(j));
                }
                this.activity.adapter = new VisitorGridAdapter(this.activity, this.activity.gridView, this.activity.visitors, this.activity.visitorsHandler);
            }
            // A new adapter replaces the grid's old one each time a list arrives, and only then is
            // the loading dialog closed.
            this.activity.gridView.setAdapter(this.activity.adapter);
            Util.getInstance().CloseLoadingDialog();
        }
    }
}
