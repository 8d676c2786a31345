/*
 * Handler that adds each message's arg1 to the progress bar and shows downloaded and total sizes
 * in speedText, each as Byte, KB or MB. It calls installApk once the running sum reaches the bar's
 * max, which DownloadStartRunnable sets from the content length. Because arg1 is added rather than
 * assigned, each message must carry only the bytes received since the previous one; otherwise the
 * sum would not match the file size.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class DownloadProgressHandler extends Handler {

    private final DownloadActivityApk activity;
    private final String fileName;

    DownloadProgressHandler(DownloadActivityApk activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int updateprocess = activity.progressBar.getProgress() + msg.arg1;
        activity.progressBar.setProgress(updateprocess);
        //计算总进度
        int state = activity.progressBar.getMax();
        String strstate;
        // Units change only when a value is strictly greater than 1024 or 1048576. For example, a
        // max of 1536 shows as 1.50KB, while exactly 1024 stays 1024Byte.
        if (state > 1024 * 1024) {
            double process = state;
            strstate = String.format("%.2f", process / 1024 / 1024) + "MB";
        } else if (state > 1024) {
            double process = state;
            strstate = String.format("%.2f", process / 1024) + "KB";
        } else {
            strstate = state + "Byte";
        }
        //计算已下载进度
        String updatestrstate;
        if (updateprocess > 1024 * 1024) {
            double process0 = updateprocess;
            updatestrstate = String.format("%.2f", process0 / 1024 / 1024) + "MB/";
            activity.speedText.setText(updatestrstate + strstate);
        } else if (updateprocess > 1024) {
            double process0 = updateprocess;
            updatestrstate = String.format("%.2f", process0 / 1024) + "KB/";
            activity.speedText.setText(updatestrstate + strstate);
        } else {
            updatestrstate = updateprocess + "Byte/";
            activity.speedText.setText(updatestrstate + strstate);
        }
        if (updateprocess >= activity.progressBar.getMax()) {
            // This path must match the DCIM/bili/boxing directory and the file name that
            // DownloadStartRunnable passes to the downloader.
            activity.installApk(new File(Environment.getExternalStorageDirectory() + "/DCIM/bili/boxing/" + fileName));
        }
    }
}
