/*
 * Updates the photo album screen from messages. what 101 appends an uploaded image path to list1
 * and rebuilds the grid adapter; what 10 removes the entry at a given position and refreshes the
 * grid. The add-photo button is hidden once list1 holds 9 or more paths and shown again when it
 * drops below 9.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import app.call.ui.PhotoGridAdapter;

class PhotoAlbumHandler extends Handler {
    final personal_information_xiangce_01182 activity;

    PhotoAlbumHandler(personal_information_xiangce_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 101:

                String path = (String) msg.obj;
                activity.xiangce =   path;
                LogDetect.log(LogDetect.DataType.specialType,"图片地址:",Util.url+path);
                // list1 keeps the relative path; only the log above joins it with Util.url.
                activity.list1.add(path);
                LogDetect.log(LogDetect.DataType.specialType,"图片地址list:",activity.list1.toString());
                if(activity.list1.size()>=9){
                    activity.photoSelectButton.setVisibility(View.GONE);
                }
                //通知更新本地图片
                if(activity.list1!=null&&activity.list1.size()!=0){
                    // A new adapter is built on every add rather than notifying the old one, and
                    // it receives the activity's myhandler.
                    activity.mLearnListAdapter = new PhotoGridAdapter(activity,
                            activity.gridView, activity,activity.list1,activity.myhandler);
                    activity.gridView.setAdapter(activity.mLearnListAdapter);
                }
                break;
            case 10:
                // msg.obj must be an Integer; unboxing to int makes remove delete by position, so
                // 2 removes the third path, not a value equal to 2.
                int i = (Integer) msg.obj;
                activity.list1.remove(i);
                if(activity.list1.size()<9){
                    activity.photoSelectButton.setVisibility(View.VISIBLE);
                }
                // Requires mLearnListAdapter to exist already; the 101 branch creates it after the
                // first photo is added.
                activity.mLearnListAdapter.notifyDataSetChanged();
                break;
        }
    }
}
