// Stand-in for the video-call SDK's engine (Agora RtcEngine), not the SDK: its native libraries cannot load on a JVM.
// No media: an engine in a channel keeps its membership (uid, whether it sends video) in the channel list that
// stubs/server keeps at server.host (:8090, /rtc/<channel>) and polls it, so that engines of every app process on
// the machine that join the same channel see each other join, turn video off and on, and leave (or go silent),
// through their event handlers, called on the engine's own (polling) thread as the SDK calls them.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    /** How often an engine in a channel polls the channel list, in ms. */
    static final long POLL_MS = 200;

    private final IRtcEngineEventHandler handler;
    private Membership membership;
    private boolean video, videoMuted;
    private static RtcEngine engine;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return engine = new RtcEngine(handler);
    }

    /** Leaves the channel of the engine created last; a new one is made by create. */
    public static synchronized void destroy() {
        if (engine != null) engine.leaveChannel();
        engine = null;
    }

    /** A view for a video; it shows nothing. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public synchronized int enableVideo() {
        video = true;
        return 0;
    }

    public synchronized int disableVideo() {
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

    /** Joins channelName with optionalUid, or a uid the channel list gives for 0; -1 while already in a channel. */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (membership != null) return -1;
        final Membership m = membership = new Membership(channelName, optionalUid);
        Thread poller = new Thread(new Runnable() {
            public void run() {
                poll(m);
            }
        }, "rtc-" + channelName);
        poller.setDaemon(true);
        poller.start();
        return 0;
    }

    public synchronized int leaveChannel() {
        if (membership != null) membership.left = true;
        membership = null;
        return 0;
    }

    public synchronized int muteLocalVideoStream(boolean muted) {
        videoMuted = muted;
        return 0;
    }

    /** One stay in a channel: its uid once the channel list has given one, until leaveChannel. */
    private static final class Membership {
        final String channel;
        volatile int uid;
        volatile boolean left;

        Membership(String channel, int uid) {
            this.channel = channel;
            this.uid = uid;
        }
    }

    /** Reports m's state to the channel list every POLL_MS and turns the changes among the others into events. */
    private void poll(final Membership m) {
        Map<Integer, Boolean> known = new HashMap<>();   // uid → sends video
        boolean joined = false;
        while (true) {
            boolean left = m.left, sends;
            synchronized (this) {
                sends = video && !videoMuted;
            }
            List<String> lines;
            try {
                lines = request(m.channel, m.uid, left ? "left" : sends ? "1" : "0");
            } catch (IOException e) {
                lines = null;   // the server is not there (yet): try again
            }
            if (left) return;
            if (lines != null && !lines.isEmpty()) {
                m.uid = Integer.parseInt(lines.get(0));
                if (!joined) {
                    joined = true;
                    post(m, new Event() { public void to(IRtcEngineEventHandler h) { h.onJoinChannelSuccess(m.channel, m.uid, 0); } });
                }
                Map<Integer, Boolean> now = new HashMap<>();
                for (String line : lines.subList(1, lines.size())) {
                    String[] f = line.split(" ");
                    now.put(Integer.parseInt(f[0]), f[1].equals("1"));
                }
                for (Map.Entry<Integer, Boolean> e : now.entrySet()) {
                    final int uid = e.getKey();
                    final boolean on = e.getValue();
                    Boolean before = known.get(uid);
                    if (before == null) {
                        post(m, new Event() { public void to(IRtcEngineEventHandler h) { h.onUserJoined(uid, 0); } });
                        if (on) post(m, new Event() { public void to(IRtcEngineEventHandler h) { h.onFirstRemoteVideoDecoded(uid, 640, 480, 0); } });
                    } else if (before != on) {
                        post(m, new Event() { public void to(IRtcEngineEventHandler h) { h.onUserMuteVideo(uid, !on); } });
                    }
                }
                for (final int uid : known.keySet()) {
                    if (!now.containsKey(uid)) post(m, new Event() { public void to(IRtcEngineEventHandler h) { h.onUserOffline(uid, 0); } });
                }
                known = now;
            }
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** GET /rtc/<channel>?uid=&video= at server.host: this engine's uid, then "uid video" of each other member. */
    private static List<String> request(String channel, int uid, String video) throws IOException {
        URL url = new URL("http://" + System.getProperty("server.host", "127.0.0.1") + ":8090/rtc/"
                + URLEncoder.encode(channel, "UTF-8") + "?uid=" + uid + "&video=" + video);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setConnectTimeout(2000);
        c.setReadTimeout(2000);
        List<String> lines = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isEmpty()) lines.add(line);
            }
        } finally {
            c.disconnect();
        }
        return lines;
    }

    private interface Event {
        void to(IRtcEngineEventHandler handler);
    }

    /** Hands the event to the handler on this engine's polling thread, as the SDK calls in on its own thread, unless the engine has left that channel. */
    private void post(final Membership m, final Event event) {
        if (!m.left) event.to(handler);
    }
}
