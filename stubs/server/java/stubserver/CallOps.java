// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the call operations — the rooms a call rings in and the commands the two sides send about it
// (pushp2pvideo, pushcmdmsg, removep2pvideo, checkroominfo), the conversation status ("1" idle,
// "4" in a call), the per-minute charge from the caller's coins, and the call records.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CallOps {
    private CallOps() {}

    /** room id → "wait" (ringing), "answered" (the callee took it) or "closed" (refused, timed out or hung up). */
    static final Map<String, String> ROOMS = new HashMap<>();
    /** Every minute charged: payer, peer, price, type (视频通话/语音通话), time. */
    static final List<String[]> MINUTES = new ArrayList<>();

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String ok(boolean ok) {
        return Json.obj("success", ok ? "1" : "0");
    }

    /**
     * pushp2pvideo ["", me, nickname, headpic, peer, room, code, media, price]: the caller's room rings, and the
     * peer is sent the invite (room卍p2pvideo卍time卍nickname卍headpic卍caller卍code卍media卍price), with the
     * price per minute the caller gives (the 求撩 post's, after a grab), else the anchor's own (code 1: the peer
     * is the anchor; media 1 video, 2 voice).
     */
    static String pushP2pVideo(String[] p) {
        synchronized (Store.class) {
            Store.User me = Store.user(Store.at(p, 1)), peer = Store.user(Store.at(p, 4));
            if (me == null || peer == null) return ok(false);
            ROOMS.put(Store.at(p, 5), "wait");
            Store.User anchor = "2".equals(Store.at(p, 6)) ? me : peer;
            String price = !Store.at(p, 8).isEmpty() ? Store.at(p, 8) : "1".equals(Store.at(p, 7)) ? anchor.videochatPrice : anchor.voicechatPrice;
            ImPush.send(peer.id, Store.at(p, 5), "p2pvideo", now(), Store.at(p, 2), Store.at(p, 3), me.id, Store.at(p, 6),
                    Store.at(p, 7), price);
            return ok(true);
        }
    }

    /**
     * pushcmdmsg ["", me, nickname, headpic, peer, room, cmd, media]: 4 / 14 answer the room, the other codes
     * close it; the peer is sent the command (cmd卍cmdmsg卍time卍nickname卍headpic卍sender卍room卍media).
     */
    static String pushCmdMsg(String[] p) {
        synchronized (Store.class) {
            if (Store.user(Store.at(p, 1)) == null || Store.at(p, 5).isEmpty()) return ok(false);
            String cmd = Store.at(p, 6);
            if (cmd.equals("4") || cmd.equals("14")) ROOMS.put(Store.at(p, 5), "answered");
            else if (!cmd.equals("1")) ROOMS.put(Store.at(p, 5), "closed");
            if (Store.user(Store.at(p, 4)) != null) {
                ImPush.send(Store.at(p, 4), cmd, "cmdmsg", now(), Store.at(p, 2), Store.at(p, 3), Store.at(p, 1), Store.at(p, 5),
                        Store.at(p, 7));
            }
            return ok(true);
        }
    }

    /** removep2pvideo ["", room]: the call is on, the room no longer rings. */
    static String removeP2pVideo(String[] p) {
        synchronized (Store.class) {
            if (Store.at(p, 1).isEmpty()) return ok(false);
            ROOMS.put(Store.at(p, 1), "answered");
            return ok(true);
        }
    }

    /** checkroominfo ["", me, room]: {"result":"yes"} while the room can still be answered, else "no". */
    static String checkRoomInfo(String[] p) {
        synchronized (Store.class) {
            String state = ROOMS.get(Store.at(p, 2));
            return Json.obj("result", state == null || state.equals("wait") ? "yes" : "no");
        }
    }

    /** updateConversationStatus [user, "1"|"4"]. */
    static String updateConversationStatus(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            String status = Store.at(p, 1);
            if (u == null || !(status.equals("1") || status.equals("4"))) return ok(false);
            u.conversationStatus = status;
            return ok(true);
        }
    }

    /**
     * video_to_one_pay [me, peer, "", price]: one minute's price from the caller's coins to the peer;
     * {"success":"1"} when paid, "2" when the coins do not cover it (nothing is taken), "0" for an
     * unknown user or a price that is not a whole number.
     */
    static String deductions(String[] p) {
        synchronized (Store.class) {
            Store.User me = Store.user(Store.at(p, 0));
            String price = Store.at(p, 3);
            Store.User peer = Store.user(Store.at(p, 1));
            if (me == null || peer == null || !price.matches("\\d+")) return ok(false);
            // the kind of call is the one whose price was charged
            String type = price.equals(peer.voicechatPrice) && !price.equals(peer.videochatPrice) ? "语音通话" : "视频通话";
            return WalletOps.transfer(me, peer, Integer.parseInt(price), Integer.parseInt(price), type) ? ok(true) : Json.obj("success", "2");
        }
    }

    /** call_record_per_minute [me, peer, price, type]: the minute just charged. */
    static String recordMinute(String[] p) {
        synchronized (Store.class) {
            if (Store.user(Store.at(p, 0)) == null || Store.user(Store.at(p, 1)) == null) return ok(false);
            MINUTES.add(new String[] {Store.at(p, 0), Store.at(p, 1), Store.at(p, 2), Store.at(p, 3), now()});
            return ok(true);
        }
    }

    /** video_to_one_pay_add [me, peer, "mm:ss", minutes, "", "", type, price]: the answered call, in both users' records. */
    static String addIncomePay(String[] p) {
        synchronized (Store.class) {
            String me = Store.at(p, 0), peer = Store.at(p, 1), minutes = Store.at(p, 3);
            if (Store.user(me) == null || Store.user(peer) == null || !minutes.matches("\\d+")) return ok(false);
            MineOps.CALLS.add(new String[] {me, peer, minutes, now(), Store.at(p, 6), "1", "1"});
            MineOps.CALLS.add(new String[] {peer, me, minutes, now(), Store.at(p, 6), "1", "1"});
            return ok(true);
        }
    }

    /** call_detail_record_add [me, peer, type, "00:00", "0"]: a call not answered, a missed call of the peer's. */
    static String recordUnanswered(String[] p) {
        synchronized (Store.class) {
            String me = Store.at(p, 0), peer = Store.at(p, 1);
            if (Store.user(me) == null || Store.user(peer) == null) return ok(false);
            MineOps.CALLS.add(new String[] {peer, me, "0", now(), Store.at(p, 2), "0", "0"});
            return ok(true);
        }
    }
}
