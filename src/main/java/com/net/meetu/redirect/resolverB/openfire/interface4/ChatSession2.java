/*
 * Tracks one voice clip's path and length, and plays clips through a single MediaPlayer shared by
 * all instances. startRecord only picks a timestamped .wav path under the external "voice" folder
 * and notes the start time. stopRecord measures the elapsed time, passes path and duration to
 * MicrophoneStandIn.record and caches the result, which getHostPort hands to a sender.
 */
package com.net.meetu.redirect.resolverB.openfire.interface4;

import android.media.MediaPlayer;
import android.os.Environment;
import android.os.SystemClock;

import com.meyou.standin.MicrophoneStandIn;

import java.io.File;
import java.io.IOException;

/**
 * 语音录制和播放。录音文件：host = 文件路径，port = 时长（毫秒）。
 */
public class ChatSession2 {

    public static class HostPort {
        public String host;
        public int port;
        public String path;
        public int duration;

        HostPort(String path, int duration) {
            // host mirrors path and port mirrors duration, so either pair of names reads the same
            // values.
            this.host = this.path = path;
            this.port = this.duration = duration;
        }
    }

    private static MediaPlayer player;
    private String path;
    private long startTime;
    private boolean recording;
    private HostPort last;

    public void startRecord() {
        File dir = new File(Environment.getExternalStorageDirectory(), "voice");
        dir.mkdirs();
        path = new File(dir, System.currentTimeMillis() + ".wav").getAbsolutePath();
        startTime = SystemClock.elapsedRealtime();
        recording = true;
    }

    public HostPort stopRecord() {
        recording = false;
        // elapsedRealtime ignores wall-clock changes; a start at 10000 and a stop at 13500 give
        // 3500 ms.
        int duration = (int) (SystemClock.elapsedRealtime() - startTime);
        try {
            MicrophoneStandIn.record(path, duration);
        } catch (IOException e) {
            // A failed record call is only logged; a HostPort is still built and returned.
            e.printStackTrace();
        }
        last = new HostPort(path, duration);
        return last;
    }

    // 录音（还在录就先结束）
    public HostPort getHostPort() {
        // Returns null if no recording has been started and stopped yet, because last starts
        // unset.
        return recording ? stopRecord() : last;
    }

    public static void playVoice(String path) {
        reset();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 停止播放
    public static void reset() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
