// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the user's own account screens — profile editing (se_renzheng, update_personal_data, se_edit_location), customer
// service and feedback (se_kefuweixin, se_namestate, add_yijianfankui), the real-name review
// (identity_approve: submitted photos wait for a review that nothing here performs), the seek-chat
// posts and grabbing them (add_qiuliao, delete_qiuliao, find_qiangliao, isone_on_one), the missed
// calls (miss_call, mod_miss_call) and appointments (search_my_appointinfo, search_user_appointinfo,
// appointadd, appointupbf, appointup).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AccountOps {
    private AccountOps() {}

    /** Every feedback: user, text, time. */
    static final List<String[]> FEEDBACK = new ArrayList<>();
    /** Real-name submissions waiting for review: user, front photo, back photo. */
    static final List<String[]> REVIEWS = new ArrayList<>();
    /** Open seek-chat posts: id, user, type ("0" video, "1" voice), price per minute. */
    static final List<String[]> SEEKS = new ArrayList<>();
    private static int nextSeekId = 1;
    /** Appointment settings by user: interval minutes, the bookable slots joined by ",". */
    static final Map<String, String[]> APPOINT_SETTINGS = new HashMap<>();
    /** Bookings: booker, owner, day (yyyy-MM-dd), slot "HH:mm-HH:mm". */
    static final List<String[]> BOOKINGS = new ArrayList<>();
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** se_renzheng [me]: the user's editable profile; status "审核中" while a real-name review is pending. */
    static String profile(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            if (u == null) return "[]";
            return Json.arr(List.of(Json.obj("nickname", u.nickname, "age", u.age, "photo_album", u.album, "gender", u.gender,
                    "photo", u.userPhoto, "signature", u.signature, "city", u.region, "status", "2".equals(u.isRealname) ? "审核中" : "")));
        }
    }

    /** update_personal_data [me, head, album, nickname, gender, age, city, signature]: {"success":"1"}, "0" for an unknown user. Gender is not changed here. */
    static String updateProfile(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            if (u == null) return Json.obj("success", "0");
            u.userPhoto = Store.at(p, 1);
            u.album = Store.at(p, 2);
            u.nickname = Store.at(p, 3);
            u.age = Store.at(p, 5);
            u.region = Store.at(p, 6);
            u.signature = Store.at(p, 7);
            return Json.obj("success", "1");
        }
    }

    /** se_edit_location [city] from the user of the request: keeps the city; {"success":"1"}, "0" for an unknown user or no city. */
    static String editLocation(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(String.valueOf(StubServer.CALLER.get()));
            if (u == null || Store.at(p, 0).isEmpty()) return Json.obj("success", "0");
            u.region = Store.at(p, 0);
            return Json.obj("success", "1");
        }
    }

    /** se_kefuweixin [me]: the service WeChat id and phone (settings support.wechat, support.phone). */
    static String customerService(String[] p) {
        return Json.arr(List.of(Json.obj("wechat", System.getProperty("support.wechat", "meyou_kefu"),
                "telephone", System.getProperty("support.phone", "4000000000"))));
    }

    /** se_namestate [me]: the user's id, "[]" for an unknown user. */
    static String nameState(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            return u == null ? "[]" : Json.arr(List.of(Json.obj("id", u.id)));
        }
    }

    /** add_yijianfankui [me, text]: keeps the feedback; {"success":"1"}, "0" for an unknown user or no text. */
    static String feedback(String[] p) {
        synchronized (Store.class) {
            if (Store.user(Store.at(p, 0)) == null || Store.at(p, 1).isEmpty()) return Json.obj("success", "0");
            FEEDBACK.add(new String[] {Store.at(p, 0), Store.at(p, 1), String.valueOf(System.currentTimeMillis())});
            return Json.obj("success", "1");
        }
    }

    /** identity_approve [me, front, back]: queues the ID photos for review and marks the user "2" (under review); "1", or "0". */
    static String identityApprove(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            if (u == null || Store.at(p, 1).isEmpty() || Store.at(p, 2).isEmpty()) return "0";
            REVIEWS.add(new String[] {u.id, Store.at(p, 1), Store.at(p, 2)});
            u.isRealname = "2";
            return "1";
        }
    }

    /** add_qiuliao [me, type, price]: opens a seek-chat post; "0" when the user's coins are below the price, else "1". */
    static String addSeek(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            int price = Store.at(p, 2).matches("\\d+") ? Integer.parseInt(Store.at(p, 2)) : 0;
            if (u == null || u.coins < price || price <= 0) return "0";
            SEEKS.removeIf(s -> s[1].equals(u.id));
            SEEKS.add(new String[] {String.valueOf(nextSeekId++), u.id, Store.at(p, 1), String.valueOf(price)});
            return "1";
        }
    }

    /** delete_qiuliao [me]: withdraws the user's open post; "1". */
    static String deleteSeek(String[] p) {
        synchronized (Store.class) {
            SEEKS.removeIf(s -> s[1].equals(Store.at(p, 0)));
            return "1";
        }
    }

    /** find_qiangliao [me]: the open posts of other users, newest first. */
    static String findSeeks(String[] p) {
        synchronized (Store.class) {
            List<String> rows = new ArrayList<>();
            for (int i = SEEKS.size() - 1; i >= 0; i--) {
                String[] s = SEEKS.get(i);
                Store.User u = Store.user(s[1]);
                if (u == null || s[1].equals(Store.at(p, 0))) continue;
                rows.add(Json.obj("id", s[0], "user_id", s[1], "type", s[2], "nickname", u.nickname, "user_photo", u.userPhoto, "price", s[3]));
            }
            return Json.arr(rows);
        }
    }

    /** isone_on_one [seeker, post id or anything]: the first grab of an open post closes it and answers {"success":"0"}; later grabs get "1". */
    static String grab(String[] p) {
        synchronized (Store.class) {
            for (String[] s : SEEKS) {
                if (s[1].equals(Store.at(p, 0)) || s[0].equals(Store.at(p, 1))) {
                    SEEKS.remove(s);
                    return Json.obj("success", "0");
                }
            }
            return Json.obj("success", "1");
        }
    }

    /** miss_call [me]: the user's unanswered calls, newest first. */
    static String missedCalls(String[] p) {
        synchronized (Store.class) {
            List<String> rows = new ArrayList<>();
            for (int i = MineOps.CALLS.size() - 1; i >= 0; i--) {
                String[] c = MineOps.CALLS.get(i);
                if (!c[0].equals(Store.at(p, 0)) || !"0".equals(c[5])) continue;
                Store.User peer = Store.user(c[1]);
                rows.add(Json.obj("send_id", c[1], "user_photo", peer == null ? "" : peer.userPhoto,
                        "nickname", peer == null ? "" : peer.nickname, "type", c[4], "time", c[3]));
            }
            return Json.arr(rows);
        }
    }

    /** mod_miss_call [me]: marks the user's missed calls as seen; "1", or "0" for an unknown user. */
    static String seeMissedCalls(String[] p) {
        synchronized (Store.class) {
            if (Store.user(Store.at(p, 0)) == null) return "0";
            for (String[] c : MineOps.CALLS) if (c[0].equals(Store.at(p, 0)) && "0".equals(c[5])) c[6] = "1";
            return "1";
        }
    }

    /** search_my_appointinfo [owner]: today and the next three days with the owner's interval ("0" = none set) and slots. */
    static String appointDays(String[] p) {
        synchronized (Store.class) {
            if (Store.user(Store.at(p, 0)) == null) return "[]";
            String[] set = APPOINT_SETTINGS.getOrDefault(Store.at(p, 0), new String[] {"0", ""});
            Calendar c = Calendar.getInstance();
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                rows.add(Json.obj("appointday", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()),
                        "appoint_type", set[0], "appointtime_set", set[1], "appointweek", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1],
                        "user_id", Store.at(p, 0)));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            return Json.arr(rows);
        }
    }

    /** appointadd [me, owner, interval, slots]: sets the owner's bookable slots (only the owner may); "1", or "0". */
    static String appointSet(String[] p) {
        synchronized (Store.class) {
            if (Store.user(Store.at(p, 0)) == null || !Store.at(p, 0).equals(Store.at(p, 1)) || Store.at(p, 3).isEmpty()) return "0";
            APPOINT_SETTINGS.put(Store.at(p, 0), new String[] {Store.at(p, 2), Store.at(p, 3)});
            return "1";
        }
    }

    /** search_user_appointinfo [me, owner, day]: the owner's booked slots that day. */
    static String bookedSlots(String[] p) {
        synchronized (Store.class) {
            List<String> rows = new ArrayList<>();
            for (String[] b : BOOKINGS) {
                if (b[1].equals(Store.at(p, 1)) && b[2].equals(Store.at(p, 2))) rows.add(Json.obj("appointtimes", b[3]));
            }
            return Json.arr(rows);
        }
    }

    /** The fee of booking: the owner's per-minute video price for each slot's minutes, and a tenth of it (at least 1) as charge. */
    private static int[] quote(Store.User owner, String slots) {
        String[] set = APPOINT_SETTINGS.get(owner.id);
        int minutes = set == null || !set[0].matches("\\d+") ? 0 : Integer.parseInt(set[0]);
        int price = owner.videochatPrice.matches("\\d+") ? Integer.parseInt(owner.videochatPrice) : 0;
        int total = slots.isEmpty() ? 0 : slots.split(",").length * minutes * price;
        return new int[] {total, Math.max(1, total / 10)};
    }

    /** appointupbf [me, owner, day, flag, slots, "0"]: [{"totle":fee,"process":charge}]. */
    static String appointQuote(String[] p) {
        synchronized (Store.class) {
            Store.User owner = Store.user(Store.at(p, 1));
            if (owner == null) return "[]";
            int[] q = quote(owner, Store.at(p, 4));
            return "[{\"totle\":" + q[0] + ",\"process\":" + q[1] + "}]";
        }
    }

    /** appointup [me, owner, day, flag, slots, "0"]: books free slots and takes fee + charge from the booker's coins, the fee to the owner; [{"success":1}], or 0 (no coins, slot taken, past day). */
    static String appointBook(String[] p) {
        synchronized (Store.class) {
            Store.User me = Store.user(Store.at(p, 0)), owner = Store.user(Store.at(p, 1));
            String day = Store.at(p, 2), slots = Store.at(p, 4);
            String[] set = owner == null ? null : APPOINT_SETTINGS.get(owner.id);
            if (me == null || set == null || slots.isEmpty()) return "[{\"success\":0}]";
            List<String> offered = List.of(set[1].split(","));
            for (String slot : slots.split(",")) {
                if (!offered.contains(slot)) return "[{\"success\":0}]";
                for (String[] b : BOOKINGS) if (b[1].equals(owner.id) && b[2].equals(day) && b[3].equals(slot)) return "[{\"success\":0}]";
            }
            if (day.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date())) < 0) return "[{\"success\":0}]";
            int[] q = quote(owner, slots);
            if (!WalletOps.transfer(me, owner, q[0] + q[1], q[0], "视频通话")) return "[{\"success\":0}]";
            for (String slot : slots.split(",")) BOOKINGS.add(new String[] {me.id, owner.id, day, slot});
            return "[{\"success\":1}]";
        }
    }
}
