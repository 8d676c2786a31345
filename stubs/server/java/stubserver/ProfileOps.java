// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// another user's profile and the relations between users — profile details, chat prices,
// balance status, follows, visits, greetings, blacklist, reports and the paid look at a contact.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ProfileOps {
    private ProfileOps() {}

    /** Coins a look at another user's contact costs (once per viewer and user). */
    static final int LOOK_COST = 20;

    /** "from>to" → time, in the order made. */
    static final Map<String, String> FOLLOWS = new LinkedHashMap<>();
    static final Map<String, String> VISITS = new LinkedHashMap<>();
    static final Set<String> GREETINGS = new LinkedHashSet<>(), BLOCKS = new LinkedHashSet<>(), LOOKS = new LinkedHashSet<>();
    /** reporter, reported, reasons, text, time. */
    static final List<String[]> REPORTS = new ArrayList<>();

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String ok(boolean ok) {
        return Json.obj("success", ok ? "1" : "0");
    }

    /** Both users exist and differ. */
    private static boolean pair(String a, String b) {
        return !a.equals(b) && Store.user(a) != null && Store.user(b) != null;
    }

    /** Ids x with "x>id" (in = true) or "id>x" in the relation, most recent first. */
    private static List<String> related(Map<String, String> rel, String id, boolean in) {
        List<String> out = new ArrayList<>();
        for (String k : rel.keySet()) {
            String[] ft = k.split(">");
            if ((in ? ft[1] : ft[0]).equals(id)) out.add(0, in ? ft[0] : ft[1]);
        }
        return out;
    }

    private static String orEmpty(String time) {
        return time == null ? "" : time;
    }

    /**
     * search_basic_personal_details [target, me]: the profile; with no album the avatar is the one photo.
     * "juli" is the distance in km between the two users' reported positions, as the 聊场 list gives it.
     */
    static String basicDetails(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0)), me = Store.user(Store.at(p, 1));
            if (u == null) return "[]";
            return Json.arr(List.of(Json.obj("id", u.id, "nickname", u.nickname, "user_photo", u.userPhoto, "gender", u.gender,
                    "age", u.age, "photos", u.userPhoto, "profession", "", "height", "", "weight", "", "uid", u.id,
                    "juli", me == null ? "" : ChatTabOps.kmText(ChatTabOps.km(me, u)),
                    "signature", u.signature, "is_public_contact", u.isPublicContact, "show_cover", "", "show_video", "",
                    "show_count", "0", "feed_cover", "", "feed_count", "0", "feed_age", "0",
                    // the wallet, which the recharge and withdrawal screens read from the same row: coins, all income,
                    // all withdrawals (yuan) and the yuan that can still be withdrawn
                    "balance", String.valueOf(u.coins), "total_revenue", String.valueOf(WalletOps.sum(u.id, true, null)),
                    "total_withdrawals", String.valueOf(WalletOps.withdrawn(u.id, null)), "able_withdrawals", String.valueOf(WalletOps.ableYuan(u)))));
        }
    }

    /** search_chat_price_details [host]. */
    static String chatPrices(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            if (u == null) return "[]";
            return Json.arr(List.of(Json.obj("wordchat_price", u.wordchatPrice, "videochat_price", u.videochatPrice,
                    "voicechat_price", u.voicechatPrice)));
        }
    }

    /** search_balance_status [me, peer]: my coins, the peer's call state, whether the peer has blocked me. */
    static String balanceStatus(String[] p) {
        synchronized (Store.class) {
            Store.User me = Store.user(Store.at(p, 0)), peer = Store.user(Store.at(p, 1));
            if (me == null || peer == null) return "[]";
            return Json.arr(List.of(Json.obj("balance", String.valueOf(me.coins), "is_online", peer.conversationStatus,
                    "isblack", BLOCKS.contains(peer.id + ">" + me.id) ? "1" : "0")));
        }
    }

    /** add_guanzhu / quxiao_guanzhu [me, target]. */
    static String follow(String[] p, boolean add) {
        synchronized (Store.class) {
            String me = Store.at(p, 0), target = Store.at(p, 1);
            if (!pair(me, target)) return ok(false);
            if (add) FOLLOWS.putIfAbsent(me + ">" + target, now());
            else FOLLOWS.remove(me + ">" + target);
            return ok(true);
        }
    }

    /** search_is_attention [me, target]. */
    static String isAttention(String[] p) {
        synchronized (Store.class) {
            return ok(FOLLOWS.containsKey(Store.at(p, 0) + ">" + Store.at(p, 1)));
        }
    }

    /** fangke [me, target]: records (or refreshes) my visit to the target's profile. */
    static String visit(String[] p) {
        synchronized (Store.class) {
            String me = Store.at(p, 0), target = Store.at(p, 1);
            if (!pair(me, target)) return ok(false);
            VISITS.remove(me + ">" + target);
            VISITS.put(me + ">" + target, now());
            return ok(true);
        }
    }

    /** findall_guanzhu [me]: whom I follow. */
    static String myFollows(String[] p) {
        synchronized (Store.class) {
            List<String> rows = new ArrayList<>();
            for (String id : related(FOLLOWS, Store.at(p, 0), false)) {
                Store.User u = Store.user(id);
                rows.add(Json.obj("v_id", u.id, "user_photo", u.userPhoto, "nickname", u.nickname, "gender", u.gender,
                        "age", u.age, "signature", u.signature));
            }
            return Json.arr(rows);
        }
    }

    /** findall_together_guanzhu [me]: users I follow who follow me back. */
    static String together(String[] p) {
        synchronized (Store.class) {
            String me = Store.at(p, 0);
            List<String> rows = new ArrayList<>();
            for (String id : related(FOLLOWS, me, false)) {
                if (!FOLLOWS.containsKey(id + ">" + me)) continue;
                Store.User u = Store.user(id);
                rows.add(Json.obj("target_id", u.id, "user_photo", u.userPhoto, "nickname", u.nickname, "age", u.age,
                        "signature", u.signature));
            }
            return Json.arr(rows);
        }
    }

    /** findall_targets [me, "0" who follow me | "1" who visited me]. */
    static String targets(String[] p) {
        synchronized (Store.class) {
            String me = Store.at(p, 0);
            boolean visitors = "1".equals(Store.at(p, 1));
            List<String> rows = new ArrayList<>();
            for (String id : related(visitors ? VISITS : FOLLOWS, me, true)) {
                Store.User u = Store.user(id);
                rows.add(Json.obj("target_id", u.id, "user_photo", u.userPhoto, "visitors_time", orEmpty(VISITS.get(id + ">" + me)),
                        "target_follow_time", orEmpty(FOLLOWS.get(id + ">" + me))));
            }
            return Json.arr(rows);
        }
    }

    /** wholikesme / whoilike / wholookme / likeeachother [me]: the photos for the 我的 badges. */
    static String photos(String[] p, String which) {
        synchronized (Store.class) {
            String me = Store.at(p, 0);
            List<String> ids = which.equals("wholookme") ? related(VISITS, me, true)
                    : related(FOLLOWS, me, !which.equals("whoilike"));
            List<String> rows = new ArrayList<>();
            for (String id : ids) {
                if (which.equals("likeeachother") && !FOLLOWS.containsKey(me + ">" + id)) continue;
                rows.add(Json.obj("user_photo", Store.user(id).userPhoto));
            }
            return Json.arr(rows);
        }
    }

    /** sayhi [me, target]: records the greeting; "0" for a repeat, as a user greets another once. */
    static String sayHi(String[] p) {
        synchronized (Store.class) {
            String me = Store.at(p, 0), target = Store.at(p, 1);
            return ok(pair(me, target) && GREETINGS.add(me + ">" + target));
        }
    }

    /** blacklist_search [a, b] (or the query's payid=a, targetid=b): {"status":"1"} when a has blocked b. */
    static String blacklistSearch(String[] p) {
        synchronized (Store.class) {
            return Json.obj("status", BLOCKS.contains(Store.at(p, 0) + ">" + Store.at(p, 1)) ? "1" : "0");
        }
    }

    /** blacklist_add [me, target]: blocks the target, or unblocks a blocked one. */
    static String blacklistAdd(String[] p) {
        synchronized (Store.class) {
            String key = Store.at(p, 0) + ">" + Store.at(p, 1);
            if (!pair(Store.at(p, 0), Store.at(p, 1))) return ok(false);
            if (!BLOCKS.remove(key)) BLOCKS.add(key);
            return ok(true);
        }
    }

    /** report_record_add [reporter, reported, reasons, text]. */
    static String report(String[] p) {
        synchronized (Store.class) {
            if (!pair(Store.at(p, 0), Store.at(p, 1))) return ok(false);
            REPORTS.add(new String[] {Store.at(p, 0), Store.at(p, 1), Store.at(p, 2), Store.at(p, 3), now()});
            return ok(true);
        }
    }

    /**
     * look_cost_search [me, other, image, "", ""]: a public contact is shown once paid for (LOOK_COST coins to the
     * other user, then free); with too few coins the contact comes back empty.
     */
    static String lookCost(String[] p) {
        synchronized (Store.class) {
            Store.User me = Store.user(Store.at(p, 0)), other = Store.user(Store.at(p, 1));
            if (me == null || other == null || me == other) return "[]";
            String key = me.id + ">" + other.id;
            boolean paid = LOOKS.contains(key);
            if (!paid && "1".equals(other.isPublicContact) && WalletOps.transfer(me, other, LOOK_COST, LOOK_COST, "查看手机")) {
                LOOKS.add(key);
                paid = true;
            }
            return Json.arr(List.of(Json.obj("balance", String.valueOf(me.coins), "phone", paid ? other.phone : "")));
        }
    }
}
