/*
 * Full-screen player for chat videos. launch passes the cover and play URLs as "coverurl" and
 * "playurl" extras. onCreate reads them, shows the cover through ImageLoader with the loading bar
 * visible, and builds a MediaPlayer. The prepared, completion, size-change, surface and touch
 * listeners all receive this activity and share coverView, loadingBar, player and playUrl through
 * package-private fields. adjustVideoSize resizes the surface to the current video dimensions, and
 * onDestroy releases the player.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.meyou.pro.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import app.vod.PlayUrlThread;

public class VideoPlayActivity extends Activity {
    ImageView coverView;
    private String coverUrl;
    private DisplayImageOptions displayOptions;
    private AnimationDrawable animation;
    ProgressBar loadingBar;
    MediaPlayer player;
    String playUrl;
    private SurfaceView surfaceView;

    /**
     * Plays a chat video by its URL; without one the callback hears the failure.
     */
    public static void playWithCallback(Context context, String str, PlayUrlThread.PlayUrlCallback playUrlCallback) {
        if (str == null || str.isEmpty()) {
            playUrlCallback.onError(-1, "no play url");
            return;
        }
        // The callback is used only for the missing-URL case; launch takes no callback, and the
        // cover extra is left blank.
        launch(context, "", str);
    }

    public static void launch(Context context, String str, String str2) {
        Intent intent = new Intent();
        intent.setClass(context, VideoPlayActivity.class);
        intent.putExtra("coverurl", str);
        intent.putExtra("playurl", str2);
        context.startActivity(intent);
    }

    /**
     * Scales by the larger of the two video-to-surface ratios so the video fits inside the
     * surface. In landscape the surface's width and height trade places in the comparison.
     */
    public void adjustVideoSize() {
        int videoWidth = this.player.getVideoWidth();
        int videoHeight = this.player.getVideoHeight();
        float max;
        if (getResources().getConfiguration().orientation == 1) {
            max = Math.max(((float) videoWidth) / ((float) this.surfaceView.getWidth()), ((float) videoHeight) / ((float) this.surfaceView.getHeight()));
        } else {
            max = Math.max(((float) videoWidth) / ((float) this.surfaceView.getHeight()), ((float) videoHeight) / ((float) this.surfaceView.getWidth()));
        }
        // Example in portrait with a 1280x720 video on a 1080x1920 surface: the ratios are 1.185
        // and 0.375, so the max is 1.185 and ceil2 = ceil(720 / 1.185) = 608 pixels.
        int ceil = (int) Math.ceil((double) (((float) videoWidth) / max));
        int ceil2 = (int) Math.ceil((double) (((float) videoHeight) / max));
        // The width is MATCH_PARENT (-1) and the height is the scaled ceil2. Rule 13 is
        // CENTER_IN_PARENT, which centers the surface in its RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, ceil2);
        layoutParams.addRule(13);
        this.surfaceView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_videoplay);
        this.coverUrl = getIntent().getStringExtra("coverurl");
        this.playUrl = getIntent().getStringExtra("playurl");
        this.loadingBar = (ProgressBar) findViewById(R.id.video_loading);
        this.loadingBar.setVisibility(View.VISIBLE);
        this.coverView = (ImageView) findViewById(R.id.img_cover);
        this.surfaceView = (SurfaceView) findViewById(R.id.videoview);
        // RGB_565 uses two bytes per pixel, half of ARGB_8888, and the cover is cached both in
        // memory and on disk.
        this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader.getInstance().displayImage(this.coverUrl, this.coverView, this.displayOptions);
        this.player = new MediaPlayer();
        SurfaceHolder holder = this.surfaceView.getHolder();
        this.player.setOnPreparedListener(new VideoPreparedListener(this));
        this.player.setOnCompletionListener(new VideoCompletionListener(this));
        this.player.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this));
        holder.addCallback(new VideoSurfaceCallback(this));
        this.surfaceView.setOnTouchListener(new VideoTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // VideoSurfaceCallback only resets the player when the surface goes away.
        this.player.release();
        this.player = null;
    }
}
