// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the channels of the video-call engine's stand-in (stubs/libs io.agora.rtc.RtcEngine), kept here so that the
// engines of every app process on this machine see one another: who is in a channel with which uid, and whether
// it sends video. Each engine polls its channel while it is in it; no media passes here.
package stubserver;

import java.util.HashMap;
import java.util.Map;

final class RtcChannels {
    private RtcChannels() {}

    /** A member not heard from for this long has left (its process ended without leaving). */
    private static final long SILENT_MS = 5000;

    /** channel → uid → {sends video (1/0), last poll time}. */
    private static final Map<String, Map<Integer, long[]>> CHANNELS = new HashMap<>();
    private static int nextUid = 1;

    /**
     * GET /rtc/<channel>?uid=U&video=1|0|left: the member's state (uid 0: a new member, which is given a uid).
     * Answers the member's uid on the first line, then "uid video" for every other member, one a line.
     */
    static synchronized String poll(String channel, int uid, String video) {
        long now = System.currentTimeMillis();
        Map<Integer, long[]> members = CHANNELS.computeIfAbsent(channel, c -> new HashMap<>());
        if (uid == 0) uid = nextUid++;
        if (video.equals("left")) members.remove(uid);
        else members.put(uid, new long[] {video.equals("1") ? 1 : 0, now});
        members.values().removeIf(m -> now - m[1] > SILENT_MS);
        if (members.isEmpty()) CHANNELS.remove(channel);
        StringBuilder out = new StringBuilder().append(uid).append('\n');
        for (Map.Entry<Integer, long[]> m : members.entrySet()) {
            if (m.getKey() != uid) out.append(m.getKey()).append(' ').append(m.getValue()[0]).append('\n');
        }
        return out.toString();
    }
}
