/*
 * Main-thread handler that shows a photo path arriving in a message with what 101 on the
 * verification activity. It stores the path in both facePhotoPath and idCardFrontPath, reveals the
 * second photo and upload views, relabels the buttons for a retake and loads the image. Any other
 * message code is ignored.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 处理拍照结果消息的主线程handler
 */
class PhotoResultHandler extends Handler {

  final renzheng_zipai_01182 activity;

  PhotoResultHandler(renzheng_zipai_01182 zipaiActivity) {
    this.activity = zipaiActivity;
  }

  @Override
  public void handleMessage(Message paramMessage) {
    if (paramMessage.what == 101) {
      // obj must be a non-null String, because toString and contains are called on it below.
      String frontFile = (String)paramMessage.obj;
      activity.facePhotoPath = frontFile;
      LogDetect.log(LogDetect.DataType.specialType, "图片地址:", Util.url + frontFile);
      activity.photoTwo.setVisibility(View.VISIBLE);
      activity.uploadLayout.setVisibility(View.VISIBLE);
      activity.attritext1.setText("本人动作");
      activity.attritext2.setText("重拍一张");
      activity.attritext2.setTextColor(Color.parseColor("#FFD101"));
      activity.selfieLayout.setBackgroundResource(R.drawable.yellow_rounded_cornsan_01198);
      activity.idCardFrontPath=frontFile.toString();
      if (frontFile.contains("http")){
        ImageLoader.getInstance().displayImage(activity.idCardFrontPath, activity.photoTwo, activity.options);
      }else {
        ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + activity.idCardFrontPath, activity.photoTwo, activity.options);
      }
    }
  }
}
