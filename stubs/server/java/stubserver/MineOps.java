// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the 我的 and 消息 operations over the stored users — the user's own figures and settings
// (aipengC search_info, mod_is_type, update_*price) and the call records (search_call_list,
// delete_call_record, miss_call_num).
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class MineOps {
    private MineOps() {}

    /** Every call record: owner, peer, minutes, time, type (视频通话/语音通话), is_call ("1" answered), seen ("1" once looked at). */
    static final List<String[]> CALLS = new ArrayList<>();

    /** search_info [me]: the user's own row (income in coins: today's and ever; withdrawals in yuan); "[]" for an unknown user. */
    static String searchInfo(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            if (u == null) return "[]";
            int minutes = 0, invited = 0;
            for (String[] c : CALLS) if (c[0].equals(u.id) && "1".equals(c[5])) minutes += Integer.parseInt(c[2]);
            for (Store.User o : Store.users()) if (u.id.equals(o.yqcode)) invited++;
            Calendar today = Calendar.getInstance();
            today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            return Json.arr(List.of(Json.obj("nickname", u.nickname, "user_photo", u.userPhoto, "id", u.id, "user_id", u.id,
                    "signature", u.signature, "balance", String.valueOf(u.coins),
                    "today_income", String.valueOf(WalletOps.sum(u.id, true, new long[] {today.getTimeInMillis(), Long.MAX_VALUE})),
                    "videochat_price", u.videochatPrice, "voicechat_price", u.voicechatPrice, "wordchat_price", u.wordchatPrice,
                    "total_revenue", String.valueOf(WalletOps.sum(u.id, true, null)), "total_withdrawals", String.valueOf(WalletOps.withdrawn(u.id, null)),
                    "is_videochat", u.isVideochat, "is_voicechat", u.isVoicechat, "is_wordchat", u.isWordchat,
                    "is_member", u.isMember, "member_end_time", "", "is_goddess", u.isGoddess,
                    "invite_num", String.valueOf(invited), "qrcode", u.id, "totle_min", String.valueOf(minutes))));
        }
    }

    /** mod_is_type [me, is_voicechat|is_videochat|is_wordchat, 0|1]: "1" once set, "0" for an unknown user, key or value. */
    static String modIsType(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            String v = Store.at(p, 2);
            if (u == null || !(v.equals("0") || v.equals("1"))) return "0";
            switch (Store.at(p, 1)) {
                case "is_voicechat": u.isVoicechat = v; break;
                case "is_videochat": u.isVideochat = v; break;
                case "is_wordchat": u.isWordchat = v; break;
                default: return "0";
            }
            return "1";
        }
    }

    /** update_Vprice / update_Iprice / update_Mprice [me, price]: sets the video / voice / message price; {"success":"1"}, or "0" for an unknown user or a price that is not a whole number. */
    static String updatePrice(String[] p, char kind) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            String price = Store.at(p, 1);
            if (u == null || !price.matches("\\d+")) return Json.obj("success", "0");
            if (kind == 'V') u.videochatPrice = price;
            else if (kind == 'I') u.voicechatPrice = price;
            else u.wordchatPrice = price;
            return Json.obj("success", "1");
        }
    }

    /** search_call_list [me]: the user's call records, the newest first. */
    static String searchCallList(String[] p) {
        synchronized (Store.class) {
            List<String> rows = new ArrayList<>();
            for (int i = CALLS.size() - 1; i >= 0; i--) {
                String[] c = CALLS.get(i);
                if (!c[0].equals(Store.at(p, 0))) continue;
                Store.User peer = Store.user(c[1]);
                rows.add(Json.obj("id", c[1], "nickname", peer == null ? "" : peer.nickname, "user_photo", peer == null ? "" : peer.userPhoto,
                        "minutes", c[2], "time", c[3], "type", c[4], "is_call", c[5]));
            }
            return Json.arr(rows);
        }
    }

    /** delete_call_record [me, gender]: removes all the user's call records; "1", or "0" for an unknown user. */
    static String deleteCallRecord(String[] p) {
        synchronized (Store.class) {
            if (Store.user(Store.at(p, 0)) == null) return "0";
            CALLS.removeIf(c -> c[0].equals(Store.at(p, 0)));
            return "1";
        }
    }

    /** miss_call_num [me]: {"success":"<n>"}, the user's unanswered calls not yet looked at. */
    static String missCallNum(String[] p) {
        synchronized (Store.class) {
            int n = 0;
            for (String[] c : CALLS) if (c[0].equals(Store.at(p, 0)) && "0".equals(c[5]) && "0".equals(c[6])) n++;
            return Json.obj("success", String.valueOf(n));
        }
    }
}
