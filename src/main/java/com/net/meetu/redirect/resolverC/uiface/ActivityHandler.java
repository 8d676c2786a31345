package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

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
            // 10: obj is the Integer index to remove, and it must be in range. Below 9 images the
            // select button becomes visible again.
            case 10:
                int position = ((Integer) msg.obj).intValue();
                this.activity.imageUrls.remove(position);
                if (this.activity.imageUrls.size() < 9) {
                    this.activity.selectButton.setVisibility(0);
                }
                this.activity.photoAdapter.notifyDataSetChanged();
                return;
            case 101:
                // 101: appends the url to the comma-separated albumPath, e.g. "" then "a.jpg"
                // gives "a.jpg", and then "b.jpg" gives "a.jpg,b.jpg". imageUrls is rebuilt from
                // the whole path. At 9 or more images the select button is hidden.
                String url = (String) msg.obj;
                if (this.activity.albumPath.equals("")) {
                    this.activity.albumPath = url;
                } else {
                    activity.albumPath += "," +url ;
                }
                LogDetect.log(LogDetect.DataType.specialType, "图片地址:", Util.url + url);
                this.activity.imageUrls.clear();
                this.activity.imageUrls = this.activity.splitImageUrls(this.activity.albumPath);
                Toast.makeText(this.activity, this.activity.imageUrls.size() + "", 1).show();
                LogDetect.log(LogDetect.DataType.specialType, "图片地址list:", this.activity.imageUrls.toString());
                if (this.activity.imageUrls.size() >= 9) {
                    this.activity.selectButton.setVisibility(8);
                }
                if (this.activity.imageUrls != null && this.activity.imageUrls.size() != 0) {
                    // imageUrls now refers to the list returned by splitImageUrls, so a new
                    // adapter is bound to it.
                    this.activity.photoAdapter = new ReportPhotoAdapter(this.activity, this.activity.gridView, this.activity, this.activity.imageUrls, this.activity.uiHandler);
                    this.activity.gridView.setAdapter(this.activity.photoAdapter);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
