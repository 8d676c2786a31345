package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverA.interface4.UserGridAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class LikeMeHandler extends Handler {
    final My_likeme_01196A activity;

    LikeMeHandler(My_likeme_01196A my_likeme_01196A) {
        this.activity = my_likeme_01196A;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 2) {
            LogDetect.logData(LogDetect.DataType.specialType, "01196-谁喜欢我***********msg: ", msg);
            LogDetect.logData(LogDetect.DataType.specialType, "01196-谁喜欢我***********msg.obj: ", msg.obj);
            this.activity.likers = (ArrayList<User_01196>) msg.obj;
            if (this.activity.likers == null) {
                Toast.makeText(this.activity, "集合为空", Toast.LENGTH_SHORT).show();
            } else {
                this.activity.myPhoto = this.activity.intent.getStringExtra("myphoto");
                if (this.activity.myPhoto.contains("http://")) {
                    ImageLoader.getInstance().displayImage(this.activity.myPhoto, this.activity.userPhoto, this.activity.imageOptions);
                } else {
                    ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + this.activity.myPhoto, this.activity.userPhoto, this.activity.imageOptions);
                }
                int number = this.activity.likers.size();
                if (number == 0) {
                    this.activity.likeNumText.setText("0 ");
                } else {
                    this.activity.likeNumText.setText(number + " ");
                }
                if (number > 8) {
                    for (int j = 0; j < 8; j++) {
                        this.activity.users.add(this.activity.likers.get(j));
                    }
                    User_01196 user01196 = new User_01196();
                    user01196.setUser_photo("res://2131624348");
                    user01196.setTarget_follow_time("更多");
                    this.activity.users.add(user01196);
                    this.activity.adapter = new UserGridAdapter(this.activity, this.activity.gridView, this.activity.users, this.activity.likeMeHandler);
                } else {
                    for (int j2 = 0; j2 < this.activity.likers.size(); j2++) {
                        this.activity.users.add(this.activity.likers.get(j2));
                    }
                    this.activity.adapter = new UserGridAdapter(this.activity, this.activity.gridView, this.activity.users, this.activity.likeMeHandler);
                }
                this.activity.gridView.setAdapter(this.activity.adapter);
            }
            Util.getInstance().CloseLoadingDialog();
        }
    }
}
