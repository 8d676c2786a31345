/*
 * Extracts a frame near the start of a video on a background thread, saves it as a JPEG under an
 * external-storage folder and reports the result to a Handler. run() calls
 * createBitmapFromVideoPath with the path given at construction. That method opens the video with
 * MediaMetadataRetriever, grabs the frame and duration, saves the frame through PictureUtils and
 * then calls sendPic. The Context constructor is needed on platforms older than HONEYCOMB_MR1,
 * where the source is found as a media-store Uri. The file also has static helpers for that
 * media-store lookup and for scaling a bitmap.
 */
package com.net.meetu.classroot.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提取视频第一帧画面生成bitmap的线程
 */
public class CreateFirstFrameBitmapThread extends Thread {
    private int width = 0;
    private int height = 0;
    private String videopath;// 视频路径
    private ImageView videoCover = null;// 视频的ImageView
    private Handler handler;
    private Context mContext;
    private long fileLength;
    /**
     * Built from the external storage root when the object is created, so each saved frame goes to
     * "<root>/meetyou".
     */
    private final String OutPutFileDirPath = Environment.getExternalStorageDirectory() + "/meetyou";

    public CreateFirstFrameBitmapThread(Context context, String videopath, Handler handler) {
        this.videopath = videopath;
        this.handler = handler;
        this.mContext = context;
    }

    public CreateFirstFrameBitmapThread(String videopath, int width,
                                        int height, ImageView videoCover, Handler handler) {
        this.videopath = videopath;
        this.width = width;
        this.height = height;
        this.videoCover = videoCover;
        this.handler = handler;

    }

    public CreateFirstFrameBitmapThread() {
    }

    //根据文件名在媒体库中查询对应的Uri
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(
                mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[]{path.substring(path.lastIndexOf("/") + 1)},
                null);

        Uri uri = null;
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(
                    mediaUri,
                    cursor.getLong(cursor
                            .getColumnIndex(MediaStore.MediaColumns._ID)));
        }

        cursor.close();
        return uri;
    }

    /**
     * 缩放Bitmap图片 把一个图片缩放成给定的大小
     */
    public static Bitmap zoomImage(Bitmap bit, int w, int h) {// 获得图片的宽高
        int width = bit.getWidth();
        int height = bit.getHeight();// 计算缩放比例
        float scaleWidth = ((float) w / width);
        float scaleHeight = ((float) h / height);// 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 得到新的图片
        Bitmap newBit = Bitmap.createBitmap(bit, 0, 0, width, height, matrix,
                true);
        return newBit;
    }

    /**
     * 读取某一个视频文件的路径，提取出一帧画面并bitmap化
     */
    public void createBitmapFromVideoPath(String videopath) {
        // Serialises calls on the same instance, so two calls never share a retriever at once.
        synchronized (this) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();// 创建MediaMetadataRetriever对象
            Bitmap bmp = null;
            try {
                // API 12 and later take the raw path; older versions need mContext, which only the
                // Context constructor sets.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    mmr.setDataSource(videopath);// 通过文件路径设置数据源
                } else {
                    Uri uri = getMediaUriFromPath(mContext, videopath);
                    mmr.setDataSource(mContext, uri);
                }
                // The time is in microseconds, so 1000 means 1 ms; CLOSEST_SYNC returns the
                // nearest key frame, not an exact frame.
                bmp = mmr.getFrameAtTime(1000,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC);//获取1毫秒处的帧图片
                String dur = mmr.extractMetadata(mmr.METADATA_KEY_DURATION);
                long duration;//时长
                // Duration metadata is a millisecond string; a missing or empty value becomes 0.
                if (TextUtils.isEmpty(dur)) {
                    duration = 0;
                } else {
                    duration = Long.valueOf(dur);
                }

                // Gives a prefix from 0 to 10000, e.g. "4821_FirstFrame_ffcd.jpeg".
                long randomlong = Math.round(Math.random() * 10000);
                String outPutFilePath = PictureUtils.saveImageToSDForEdit(bmp, OutPutFileDirPath, randomlong + "_FirstFrame_ffcd" + ".jpeg");
                sendPic(outPutFilePath, bmp, duration);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            } catch (Exception e) {

            } finally {
                // Runs on success and failure alike, so the retriever's native resources are freed
                // either way.
                try {
                    mmr.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void run() {
        super.run();
        createBitmapFromVideoPath(videopath);
    }

    public void sendPic(Bitmap bitmap, int duration) {
        Message msg = new Message();
        msg.what = 41;
        List<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(bitmap);
        msg.obj = bitmaps;
        msg.arg1 = duration;
        handler.sendMessage(msg);
    }

    public void sendPic(String outpath, Bitmap bitmap, long duration) {
        Message msg = new Message();
        msg.what = 41;
        // The receiver gets both paths joined by "$$", e.g. "/a/v.mp4$$/b/x.jpeg"; the long
        // duration is narrowed to int for arg1.
        msg.obj = videopath + "$$" + outpath;
        msg.arg1 = (int) duration;
        handler.sendMessage(msg);
    }
}
