// Stand-in for the video-call SDK's engine (Agora RtcEngine), not the SDK: its native libraries cannot load on a JVM.
// No media: engines of one process that join the same channel see each other join, turn video off and on, and leave,
// through their event handlers, on the main thread a moment after the action, as a remote peer's events would arrive.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    /** How long after an action its events reach the handlers, in ms. */
    static final long DELAY = 100;

    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static int nextUid = 1;

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String channel;
    private int uid;
    private boolean video, videoMuted;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    /** A view for a video; it shows nothing. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        video = true;
        return 0;
    }

    public int disableVideo() {
        video = false;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    /** Joins channelName with optionalUid, or a new uid for 0; -1 while already in a channel. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (CHANNELS) {
            if (channel != null) return -1;
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : nextUid++;
            final String joined = channelName;
            final int me = uid;
            post(this, new Event() { public void to(IRtcEngineEventHandler h) { h.onJoinChannelSuccess(joined, me, 0); } });
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) CHANNELS.put(channelName, members = new ArrayList<>());
            for (RtcEngine other : members) {
                tellJoined(this, other);
                tellJoined(other, this);
            }
            members.add(this);
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (channel == null) return 0;
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            if (members.isEmpty()) CHANNELS.remove(channel);
            final int me = uid;
            for (RtcEngine other : members) {
                post(other, new Event() { public void to(IRtcEngineEventHandler h) { h.onUserOffline(me, 0); } });
            }
            channel = null;
            return 0;
        }
    }

    public int muteLocalVideoStream(final boolean muted) {
        synchronized (CHANNELS) {
            videoMuted = muted;
            if (channel == null) return 0;
            final int me = uid;
            for (RtcEngine other : CHANNELS.get(channel)) {
                if (other != this) post(other, new Event() { public void to(IRtcEngineEventHandler h) { h.onUserMuteVideo(me, muted); } });
            }
            return 0;
        }
    }

    /** Tells `to` that `from` is in the channel, with its first video frame when it sends video. */
    private static void tellJoined(RtcEngine to, RtcEngine from) {
        final int uid = from.uid;
        post(to, new Event() { public void to(IRtcEngineEventHandler h) { h.onUserJoined(uid, 0); } });
        if (from.video && !from.videoMuted) {
            post(to, new Event() { public void to(IRtcEngineEventHandler h) { h.onFirstRemoteVideoDecoded(uid, 640, 480, 0); } });
        }
    }

    private interface Event {
        void to(IRtcEngineEventHandler handler);
    }

    private static void post(final RtcEngine engine, final Event event) {
        engine.main.postDelayed(new Runnable() {
            public void run() {
                event.to(engine.handler);
            }
        }, DELAY);
    }
}
