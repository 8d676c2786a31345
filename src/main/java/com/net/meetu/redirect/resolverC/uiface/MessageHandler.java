/*
 * Handles the profile screen's server replies, reading and writing personal_information_01215's
 * fields directly. Code 203 loads the first profile record into the views; 230 reports whether the
 * nickname is free and, after checks, starts an update_personal_data request; 204 is a save reply
 * that closes the screen on success; 101 carries a new head image URL. Code 1 starts workThread
 * only while it is null.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.adapter.PersonalRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class MessageHandler extends Handler {
    final personal_information_01215 activity;

    MessageHandler(personal_information_01215 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Once workThread is set, later code-1 messages do nothing, so at most one worker
                // is started this way.
                if (activity.workThread == null) {
                    activity.workThread = new Thread(new NoOpRunnable(this));
                    activity.workThread.start();
                    return;
                }
                break;
            case 203:
                activity.items = (ArrayList) msg.obj;
                // A null or empty list returns without touching the views.
                if (activity.items != null && activity.items.size() > 0) {
                    LogDetect.log(LogDetect.DataType.specialType, "--01215:list1: --", activity.items);
                    // Only the first record is used; any further entries are ignored.
                    activity.nickname = ( activity.items.get(0)).getNickname();
                    activity.cityText = ( activity.items.get(0)).getCity();
                    activity.signature = ( activity.items.get(0)).getSignature();

                    activity.signatureEdit.setText(activity.signature);
                    activity.nicknameValue.setText(activity.items.get(0).getNickname().toString());
                    activity.ageValue.setText(activity.items.get(0).getAge().toString());
                    // The gender text is always set to the sex_boy string, whatever the record
                    // holds.
                    activity.genderValue.setText(R.string.sex_boy);
                    activity.cityValue.setText(activity.items.get(0).getCity().toString());
                    activity.returnedPath = activity.items.get(0).getPhotoAlbum().toString();
                    activity.avatarUrl = activity.items.get(0).getHeadImage().toString();
                    // ageText receives the record's status, not its age, and it drives the
                    // background below.
                    activity.ageText = activity.items.get(0).getStatus().toString();
                    // "审核中" means under review: that status gets one background colour and shows
                    // infoText, and any other status gets the other colour and hides it.
                    if ("审核中".equals(activity.ageText)) {
                        activity.showLayout.setBackgroundColor(Color.parseColor("#FFE67F"));
                        activity.infoText.setVisibility(View.VISIBLE);
                    } else {
                        activity.showLayout.setBackgroundColor(Color.parseColor("#FFD101"));
                        activity.infoText.setVisibility(View.INVISIBLE);
                    }
                    // Loads the head image URL as given, with the activity's display options.
                    ImageLoader.getInstance().displayImage(activity.items.get(0).getHeadImage().toString(),
                            activity.userPhotoView, activity.displayOptions);
                    LogDetect.log(LogDetect.DataType.specialType, "photo_album:", activity.returnedPath);
                    return;
                }
                return;
            //修改返回消息
            case 204:
                // msg.obj is the raw reply string; it is parsed as JSON, and its "success" field
                // decides the outcome.
                activity.pendingValue = (String) msg.obj;
                try {
                    activity.jsonObject = new JSONObject(activity.pendingValue);
                    LogDetect.log(LogDetect.DataType.specialType, "-01076==：", activity.jsonObject);
                    // getString throws JSONException when the key is missing, which lands in the
                    // catch and shows no toast.
                    activity.nicknameDraft = activity.jsonObject.getString("success");
                    LogDetect.log(LogDetect.DataType.basicType, "01215", "保存成功");
                    // Only the exact string "1" counts as success, which shows a toast and
                    // finishes the activity.
                    if ("1".equals(activity.nicknameDraft)) {
                        Toast.makeText(activity, R.string.save_sucess, Toast.LENGTH_LONG).show();
                        LogDetect.log(LogDetect.DataType.basicType, "01215", "保存成功");
                        activity.showLayout.setVisibility(View.VISIBLE);
                        activity.finish();
                        return;
                    }
                    LogDetect.log(LogDetect.DataType.basicType, "01215", "保存失败");
                    Toast.makeText(activity, R.string.save_fail, Toast.LENGTH_LONG).show();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 230:
                String nicknameStatus = (String) msg.obj;
                // contains("1") accepts any reply with a 1 anywhere, so "1" and "10" both pass;
                // msg.obj must be a non-null String.
                if (nicknameStatus.contains("1")) {
                    activity.authAction = "update_personal_data";
                    //昵称可用，请求服务端保存
                    String[] params = new String[8];
                    params[0] = Util.userid;
                    // sexValue holds the nickname field's text here. The checks run in order head
                    // image, nickname, signature and stop at the first empty one with a toast.
                    activity.sexValue = activity.nicknameValue.getText().toString();
                    if ("".equals(activity.avatarUrl)) {
                        Toast.makeText(activity, R.string.headimg_isempty, Toast.LENGTH_SHORT).show();
                    } else if ("".equals(activity.sexValue)) {
                        Toast.makeText(activity, R.string.niname_isempty, Toast.LENGTH_SHORT).show();
                    } else {
                        activity.birthdayText = activity.genderValue.getText().toString();
                        activity.cityName = activity.ageValue.getText().toString();
                        activity.cityText = activity.cityValue.getText().toString();
                        activity.signature = activity.signatureEdit.getText().toString();
                        // The emptiness check below runs on the value returned by removeNewlines.
                        activity.signature = personal_information_01215.removeNewlines(activity.signature);
                        if (!"".equals(activity.signature)) {
                            LogDetect.log(LogDetect.DataType.basicType, "01215path1", activity.avatarUrl);
                            LogDetect.log(LogDetect.DataType.basicType, "01215photo_album", activity.returnedPath);
                            // Parameter order is user id, avatarUrl, returnedPath, nickname text,
                            // then birthdayText, cityName and cityText, which hold the gender, age
                            // and city fields' text, and finally the signature.
                            params[1] = activity.avatarUrl;
                            params[2] = activity.returnedPath;
                            params[3] = activity.sexValue;
                            params[4] = activity.birthdayText;
                            params[5] = activity.cityName;
                            params[6] = activity.cityText;
                            params[7] = activity.signature;
                            LogDetect.log(LogDetect.DataType.specialType, "-- --params----", "gerenxinxi");
                            // The save request runs on a new thread and replies through
                            // activity.handler.
                            PersonalRequest personalsaveinteractive = new PersonalRequest(
                                    activity.authAction, params, activity.handler);
                            (new Thread(personalsaveinteractive.taskRunner)).start();
                            LogDetect.log(LogDetect.DataType.specialType, "-- --params----", "gerenxinxi");
                        } else {
                            Toast.makeText(activity, R.string.sigture_isempty,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A busy nickname shows a centred toast built on the application context, and
                    // nothing is sent.
                    Toast toast=Toast.makeText(activity.getApplicationContext(),R.string.ninameisbusy,Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
                return;
            case 101:
                // The new URL also goes into the shared Util.headpic, so other code reading that
                // field sees the change.
                activity.avatarUrl = (String) msg.obj;
                String path1 = Util.headpic = activity.avatarUrl;
                LogDetect.log(LogDetect.DataType.specialType, "path1：===========================", path1);
                ImageLoader.getInstance().displayImage(activity.avatarUrl,
                        activity.userPhotoView, activity.displayOptions);
                LogDetect.log(LogDetect.DataType.specialType, "--01178:num_photo: --",
                        activity.selectedIndex);
                Toast.makeText(activity, R.string.changeheadimg_sucess, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
