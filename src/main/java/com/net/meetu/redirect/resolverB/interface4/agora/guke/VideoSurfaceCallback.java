/*
 * Ties the activity's MediaPlayer to the video surface. On creation it points the player at a
 * cached proxy of the clip named by videoFlag and prepares it asynchronously, so playback starts
 * later from the prepared callback. On destruction it stops and resets the player, and a new
 * surface repeats the setup.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.net.Uri;
import android.view.SurfaceHolder;

import com.meyou.pro.R;
import com.net.meetu.classroot.core.YhApplication;
import com.net.meetu.classroot.util.Util;

import java.io.IOException;

class VideoSurfaceCallback implements SurfaceHolder.Callback{
    final GukeActivity activity;
    VideoSurfaceCallback(GukeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Reset first, because setDataSource is accepted only in the Idle state, and reset returns
        // the player there from any state.
        activity.player.reset();

        try{
            activity.player.setDisplay(holder);
            // The remote path is Util.url + "/img/" + the cvideopath string + "/" + videoFlag +
            // ".mp4", so a videoFlag of 3 ends in /3.mp4; the video cache turns it into a local
            // proxy URL.
            String proxyUrl = YhApplication.getVideoCache(activity)
                    .getProxyUrl(Util.url+"/img/" + activity.getString(R.string.cvideopath)+"/"+activity.videoFlag+".mp4", true);
            activity.player.setDataSource(activity, Uri.parse(proxyUrl));
            activity.player.prepareAsync();
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Reset, not released, so a recreated surface can reuse the player; onDestroy releases it.
        if(activity.player != null) {
            activity.player.stop();
            activity.player.reset();
        }
    }
}
