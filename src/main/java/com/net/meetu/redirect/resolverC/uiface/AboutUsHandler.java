/*
 * Handles messages for the about_us_01215 activity on the main thread. Code 205 carries a
 * DetailData list, and its first entry fills the WeChat and phone views. Code 52 carries an
 * UpdateInfo list. When that list's first status is "1", its version is compared field by field
 * with the installed versionName. A newer version shows the update popup and then checks storage
 * permissions; otherwise a toast says the app is current.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.net.meetu.redirect.resolverA.getset.UpdateInfo;
import com.net.meetu.redirect.resolverC.getset.DetailData;

import java.util.ArrayList;
import java.util.Arrays;

// 获取微信号和电话号
class AboutUsHandler extends Handler {
    final about_us_01215 activity;

    AboutUsHandler(about_us_01215 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 205:
                // Only the first entry is read, so the list must hold at least one element.
                ArrayList<DetailData> list2 = (ArrayList<DetailData>) msg.obj;
                activity.weixinhaoText.setText(list2.get(0).getWechat().toString());

                activity.telephone = list2.get(0).getTelephone().toString();
                activity.dianhuahaoText.setText(activity.telephone);

                break;
            case 52:
                ArrayList<UpdateInfo> list = (ArrayList<UpdateInfo>) msg.obj;
                if (list.get(0).getStatus().equals("1")) {
                    String apkVer = list.get(0).getVersion();
                    PackageManager manager = activity.getPackageManager();
                    try {
                        PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
                        String curVer = info.versionName;
                        Log.v("TT", "curVer: " + curVer + ", apkVer: " + apkVer);
                        // Despite the names, curVerFields holds the server version apkVer and
                        // oldVerFields holds the installed one, so the loop below compares the
                        // server version against the installed one.
                        String[] curVerFields = apkVer.split("\\.");
                        if (curVerFields.length < 3) {
                            // copyOfRange past the array end pads with null, and each null then
                            // becomes "0", so "1.2" turns into [1, 2, 0]; fields after the third
                            // are never compared.
                            curVerFields = Arrays.copyOfRange(curVerFields, 0, 3);
                            for (int i = 0; i < 3; i++) {
                                if (curVerFields[i] == null) {
                                    curVerFields[i] = "0";
                                }
                            }
                        }
                        String[] oldVerFields = curVer.split("\\.");
                        if (oldVerFields.length < 3) {
                            oldVerFields = Arrays.copyOfRange(oldVerFields, 0, 3);
                            for (int i = 0; i < 3; i++) {
                                if (oldVerFields[i] == null) {
                                    oldVerFields[i] = "0";
                                }
                            }

                        }
                        boolean hasNewVer = false;
                        // The first differing field decides: a lower server field stops with no
                        // update, a higher one offers it, and an equal one moves on. For installed
                        // 1.2.3 against server 1.3, 1 equals 1, then 3 > 2, so an update is
                        // offered. A non-numeric field makes parseInt throw NumberFormatException,
                        // which the catch below does not cover.
                        for (int i = 0; i < 3; i++) {
                            int curFieldNum = Integer.parseInt(curVerFields[i]);
                            int oldFieldNum = Integer.parseInt(oldVerFields[i]);
                            if (curFieldNum < oldFieldNum) {
                                break;
                            }
                            if (curFieldNum > oldFieldNum) {
                                hasNewVer = true;

                                String downloadURL = list.get(0).getDownloadUrl();

                                // The name joins the prefix and the server version, e.g.
                                // "quyuan1.3".
                                String fileName = "quyuan" + apkVer;
                                activity.showUpdatePopup(activity.wechatLayout, fileName, downloadURL);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    for (String s : activity.storagePermissions) {
                                        int perms = ContextCompat.checkSelfPermission(activity, s);
                                        if (perms != PackageManager.PERMISSION_GRANTED) {
                                            // If any storage permission is missing, all of them
                                            // are requested with code 321 and the method returns;
                                            // the popup is already showing by then.
                                            ActivityCompat.requestPermissions(activity, activity.storagePermissions,
                                                    321);
                                            return;
                                        }
                                    }
                                }



                                break;
                            }
                        }

                        // Reached when all three fields match or the server is lower at the first
                        // field that differs.
                        if (!hasNewVer) {
                            Toast.makeText(activity, "已经是最新版本！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                }
                break;
            default:
                break;
        }
    }
}
