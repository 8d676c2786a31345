/*
 * Applies photo-album edits for the personal_information_xiangce_01215 screen: message 10 removes
 * one grid entry and message 101 adds an uploaded image path. Both keep the activity's
 * comma-joined newpath string in step with its list, and show or hide add_Image around a
 * nine-entry limit. The activity's list, newpath, gridView, photoadapter and uiHandler are shared
 * and changed directly, so messages must be handled on the thread that owns those views.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.interface4.ReportPhotoAdapter;

class ActivityHandler extends Handler {
    final personal_information_xiangce_01215 activity;

    ActivityHandler(personal_information_xiangce_01215 personal_information_xiangce_01215) {
        this.activity = personal_information_xiangce_01215;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                // msg.obj must be an Integer; after unboxing, remove(int) drops the entry at that
                // index, and an out-of-range index throws.
                int position = ((Integer) msg.obj).intValue();
                this.activity.list.remove(position);
                // newpath keeps the photos left, without the add tile that splitImageUrls appends.
                ArrayList<String> photos = new ArrayList<String>(this.activity.list);
                photos.remove("album_icon_add.png");
                this.activity.newpath = TextUtils.join(",", photos);
                // Example: with nine entries the add button was gone; removing one leaves eight,
                // so it is shown again. This branch only ever shows it.
                if (this.activity.list.size() < 9) {
                    this.activity.add_Image.setVisibility(View.VISIBLE);
                }
                this.activity.photoadapter.notifyDataSetChanged();
                return;
            case 101:
                String url = (String) msg.obj;
                // msg.obj is the new image's relative path; the first becomes newpath on its own
                // and later ones follow a comma, e.g. "a.jpg" then "a.jpg,b.jpg".
                if (this.activity.newpath.equals("")) {
                    this.activity.newpath = url;
                } else {
                    activity.newpath += "," +url ;
                }
                LogDetect.log(LogDetect.DataType.specialType, "图片地址:", Util.url + url);
                this.activity.list.clear();
                // The list is rebuilt from the whole newpath string rather than extended by one,
                // so the grid always mirrors what splitImageUrls returns.
                this.activity.list = this.activity.splitImageUrls(this.activity.newpath);
                Toast.makeText(this.activity, this.activity.list.size() + "", Toast.LENGTH_LONG).show();
                LogDetect.log(LogDetect.DataType.specialType, "图片地址list:", this.activity.list.toString());
                // The count is taken after splitImageUrls, so any entries it adds count toward the
                // nine.
                if (this.activity.list.size() >= 9) {
                    this.activity.add_Image.setVisibility(View.GONE);
                }
                if (this.activity.list != null && this.activity.list.size() != 0) {
                    // Because list now points to a new object, a new adapter is built around it
                    // and the grid is rebound.
                    this.activity.photoadapter = new ReportPhotoAdapter(this.activity, this.activity.gridView, this.activity, this.activity.list, this.activity.uiHandler);
                    this.activity.gridView.setAdapter(this.activity.photoadapter);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
