package app.player.listener.impl;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.meyou.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//提示音：init 时载入，playSound 按编号播放，stopAll 停止全部
public class SoundPlayer {

    private static SoundPool soundPool;
    private static final HashMap<Integer, Integer> sounds = new HashMap<>();
    private static final List<Integer> streams = new ArrayList<>();

    public static void init(Context context) {
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        sounds.put(1, soundPool.load(context, R.raw.dingding, 1));
    }

    //loop 为重复次数
    public static void playSound(int sound, int loop) {
        Integer id = sounds.get(sound);
        if (soundPool == null || id == null) {
            return;
        }
        streams.add(soundPool.play(id, 1f, 1f, 1, loop, 1f));
    }

    public static void stopAll() {
        if (soundPool == null) {
            return;
        }
        for (int stream : streams) {
            soundPool.stop(stream);
        }
        streams.clear();
    }
}
