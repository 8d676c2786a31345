/*
 * Handles results posted back to the identity-approval screen and writes them into that screen's
 * fields. Message 101 carries an image path, which is saved to preferences and shown in each ID
 * photo slot that has a pending pick. Message 201 stores a user list. Messages 203 and 204 show a
 * toast when the result equals "1", and 204 also refreshes the head photo and closes the screen.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class IdentityHandler extends Handler {
    final Identity_approve_01196 activity;

    IdentityHandler(Identity_approve_01196 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                // 保存并显示返回的图片地址
                activity.lastPath = ((String) msg.obj);
                // The path is stored under "photo" in the "acitivity" preferences file, and commit
                // writes it synchronously before display begins.
                SharedPreferences preferences = activity.getSharedPreferences("acitivity", Context.MODE_PRIVATE);
                preferences.edit().putString("photo", activity.lastPath).commit();
                LogDetect.log(LogDetect.DataType.specialType, "aut_identity_01192图片地址:", Util.url + activity.lastPath);

                // A slot takes the path only while its click counter differs from its result
                // counter, and the increment then marks that pick as served. For example, with 1
                // click and 0 served, the front slot is filled and both counters become 1. Both
                // slots can take the same path in one message.
                if (activity.choosePhotoClicks != activity.relationCount) {
                    activity.frontIdPath = activity.lastPath;
                    LogDetect.log(LogDetect.DataType.specialType, "aut_identity_01192图片地址  photo1path:", activity.frontIdPath);
                    if (activity.frontIdPath.contains("http://")) {
                        ImageLoader.getInstance().displayImage(activity.frontIdPath, activity.choosePhotoButton, activity.imageOptions);
                    } else {
                        ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + activity.frontIdPath, activity.choosePhotoButton, activity.imageOptions);
                    }
                    activity.relationCount++;
                }

                if (activity.choosePhoto2Clicks != activity.selectCount) {
                    activity.backIdPath = activity.lastPath;
                    LogDetect.log(LogDetect.DataType.specialType, "aut_identity_01192图片地址  photo2path:", activity.backIdPath);
                    if (activity.backIdPath.contains("http://")) {
                        ImageLoader.getInstance().displayImage(activity.backIdPath, activity.choosePhotoButton2, activity.imageOptions);
                    } else {
                        ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + activity.backIdPath, activity.choosePhotoButton2, activity.imageOptions);
                    }
                    activity.selectCount++;
                }
                break;

            case 201:
                LogDetect.log(LogDetect.DataType.specialType, "身份认证-用户信息", "返回数据");
                activity.users = (ArrayList) msg.obj;
                activity.users.isEmpty();
                break;

            case 203:
                LogDetect.log(LogDetect.DataType.specialType, "修改头像成功_____：", msg.obj);
                if (msg.obj.equals("1")) {
                    Toast.makeText(activity, "修改头像成功", Toast.LENGTH_SHORT).show();
                }
                break;

            case 204:
                LogDetect.log(LogDetect.DataType.specialType, "提交身份认证_____： ", msg.obj);
                if (msg.obj.equals("1")) {
                    Toast.makeText(activity, "提交身份信息成功", Toast.LENGTH_SHORT).show();
                    // The head photo is refreshed before finish closes the screen.
                    activity.updateHeadPhoto();
                    activity.finish();
                }
                break;

            default:
                break;
        }
    }
}
