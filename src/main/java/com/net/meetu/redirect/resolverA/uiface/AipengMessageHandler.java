package com.net.meetu.redirect.resolverA.uiface;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.UpdateInfo;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Session;
import app.chat.db.SessionDao;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class AipengMessageHandler extends Handler {
    final Aipeng_fragement_01198 fragment;

    AipengMessageHandler(Aipeng_fragement_01198 aipeng_fragement_01198) {
        this.fragment = aipeng_fragement_01198;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int n = msg.what;
        if (n != 8) {
            if (n != 9) {
                if (n == 52) {
                    ArrayList list = (ArrayList) msg.obj;
                    if (list.size() > 0) {
                        this.fragment.latestVersion = ((UpdateInfo) list.get((int) 0)).getUpdateTest();
                        Util.updatetest = this.fragment.latestVersion;
                        if (((UpdateInfo) list.get((int) 0)).getUpdateFlag().equals("1")) {
                            String latestVersion = ((UpdateInfo) list.get((int) 0)).getApkVersion();
                            PackageManager manager = this.fragment.getPackageManager();
                            try {
                                boolean update;
                                String[] temp1;
                                int i;

                                String curVersion = manager.getPackageInfo(this.fragment.getPackageName(), (int) 0).versionName;
                                Log.v("TT", "curVer: " + curVersion + ", apkVer: " + latestVersion);
                                update = false;
                                // pad both versions to three parts so they can be compared part by part
                                String[] verNo2 = latestVersion.split("\\.");
                                if (verNo2.length < 3) {
                                    temp1 = Arrays.copyOfRange(verNo2, 0, 3);
                                    for (i = 0; i < 3; ++i) {
                                        if (temp1[i] == null) {
                                            temp1[i] = "0";
                                        }
                                    }
                                    verNo2 = temp1;
                                }
                                String[] verNo1 = curVersion.split("\\.");
                                if (verNo1.length < 3) {
                                    temp1 = verNo1 = Arrays.copyOfRange(verNo1, 0, 3);
                                    for (i = 0; i < 3; ++i) {
                                        if (temp1[i] == null) {
                                            temp1[i] = "0";
                                        }
                                    }
                                }
                                for (i = 0; i < 3; ++i) {
                                    int k = Integer.parseInt(verNo2[i]);
                                    int j = Integer.parseInt(verNo1[i]);
                                    if (k > j) {
                                        update = true;
                                        this.fragment.downloadUrl = ((UpdateInfo) list.get((int) 0)).getDownloadUrl();
                                        this.fragment.appName = this.fragment.appName + latestVersion;
                                        this.fragment.showAboutPopup(this.fragment.chatFreeText, this.fragment.appName, this.fragment.downloadUrl);
                                        break;
                                    }
                                    if (k < j) break;
                                }
                                if (!update && "男".equals(this.fragment.userGender)) {
                                    this.fragment.startLoadTask();
                                }
                            }
                            catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else if ("男".equals(this.fragment.userGender)) {
                            this.fragment.startLoadTask();
                        }
                    }
                }
            } else {
                String result = (String) msg.obj;
                LogDetect.logMessage("01205", " 赠送礼物反馈消息 " + result);
                try {
                    final JSONObject obj = new JSONObject(result);
                    final String success = obj.getString("success");
                    int z = -1;
                    switch (success) {
                        case "0": {
                            z = 0;
                            break;
                        }
                        case "1": {
                            z = 1;
                            break;
                        }
                        case "2": {
                            z = 2;
                            break;
                        }
                    }
                    switch (z) {
                        case (0): {
                            fragment.runOnUiThread(new PayTipsRunnable(this));
                            return;
                        }
                        case (1): {
                            fragment.runOnUiThread(new GiftSuccessRunnable(this));
                            return;
                        }
                        case (2): {
                            fragment.runOnUiThread(new GiftFailRunnable(this));
                            return;
                        }
                        default:
                            return;
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
        } else if (fragment.requestCounter.incrementAndGet() == 0) {
            int unread = 0;
            if (!"0".equals(Util.userid)) {
                SessionDao sessionDao = new SessionDao(this.fragment);
                for (Session s : sessionDao.querySessions(Util.userid)) {
                    unread += Integer.parseInt(s.getNotReadCount());
                }
                if (unread <= 0) {
                    this.fragment.runOnUiThread(new ClearBadgeRunnable(this.fragment));
                } else {
                    this.fragment.runOnUiThread(new BadgeUpdateRunnable(this.fragment, unread));
                }
            } else {
                this.fragment.runOnUiThread(new NotifyRunnable(this));
            }
            this.fragment.requestCounter.decrementAndGet();
        }
    }
}
