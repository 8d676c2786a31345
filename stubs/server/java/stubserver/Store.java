// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the in-memory user store and the operations over it. Each operation takes the
// request's params (param0..paramN) and returns the reply body.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class Store {
    private Store() {}

    static final class User {
        String id, phone = "", wxOpenid = "", qqOpenid = "", nickname = "", userPhoto = "", gender = "", age = "";
        String yqcode = "", channelcode = "", fcmToken = "", region = "", recommendCode = "";
        String isMember = "0", isPaymember = "0", isGoddess = "0", isRealname = "0";
        int vipDays = 0;
        int coins = 0;              // 金币余额: only a recharge adds to it
        String signature = "";
        String album = "";         // 相册: picture names joined by ","
        // 每分钟/每条的价格, and whether the user takes voice/video calls and messages ("0" = on)
        String voicechatPrice = "0", videochatPrice = "0", wordchatPrice = "0", isVoicechat = "0", isVideochat = "0", isWordchat = "0";
        String isMessageReminder = "0", wechat = "", qq = "", wechatName = "";   // 消息振动提醒 ("0" = on), bound WeChat/QQ numbers
        String isPublicContact = "1", conversationStatus = "1";   // 公开联系方式; "1" idle, "4" in a call
        double latitude = Double.NaN, longitude = Double.NaN;   // the last position the app reported (searchmyinfo)
        long created = System.currentTimeMillis(), refreshTime;   // refreshTime: the last hot-ranking apply (refresh_time)
        boolean staff;              // the system account 80 and the service accounts 100-105: not people to browse
    }

    private static final Map<String, User> USERS = new LinkedHashMap<>();
    private static final Map<String, String> SMS_CODES = new LinkedHashMap<>();   // phone → the last code sent to it
    private static final String[] NICKNAMES = {"旅行中海豚", "微笑的猫", "晚风", "星河漫步", "安静的鱼", "橘子汽水", "云朵", "夏日浅笑"};
    private static final Random RANDOM = new Random();
    private static int nextId = 10001;          // 80 and 100-105 are the app's own system/service ids
    private static long nextGuestPhone = 16600000001L;

    /** A new stored user with the next id, and its chat account on the XMPP server (password = the id). */
    static User newUser() {
        return newUser(String.valueOf(nextId++));
    }

    /** A new stored user with this id (the system and service accounts), and its chat account. */
    static User newUser(String id) {
        User user = new User();
        user.id = id;
        USERS.put(user.id, user);
        ImAccounts.register(user.id);
        return user;
    }

    static synchronized User user(String id) {
        return USERS.get(id);
    }

    /** Every stored user, oldest first. */
    static synchronized List<User> users() {
        return new ArrayList<>(USERS.values());
    }

    /** params[i], or "" when the request sent fewer. */
    static String at(String[] p, int i) {
        return i < p.length && p[i] != null ? p[i] : "";
    }

    private static User byPhone(String phone) {
        for (User u : USERS.values()) if (!phone.isEmpty() && phone.equals(u.phone)) return u;
        return null;
    }

    private static String userRow(User u, boolean created) {
        return Json.obj("id", u.id, "nickname", u.nickname, "user_photo", u.userPhoto, "gender", u.gender,
                "is_member", u.isMember, "is_paymember", u.isPaymember, "is_goddess", u.isGoddess,
                "is_realname", u.isRealname, "flag", created ? "1" : "0", "phone", u.phone);
    }

    /** Guest rows: a nickname and a phone number that was never handed out and no user has. */
    static synchronized String selectName(String[] p) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            String phone;
            do phone = String.valueOf(nextGuestPhone++); while (byPhone(phone) != null);
            String name = NICKNAMES[RANDOM.nextInt(NICKNAMES.length)];
            rows.add(Json.obj("name", name, "phone", phone, "nickname", name));
        }
        return Json.arr(rows);
    }

    /** wx_login / qq_login: finds the user by openid (or guest phone), else creates one. */
    private static String login(String[] p, boolean wx) {
        String key = at(p, 0);
        User user = null;
        for (User u : USERS.values()) {
            if (!key.isEmpty() && (key.equals(wx ? u.wxOpenid : u.qqOpenid) || key.equals(u.phone))) { user = u; break; }
        }
        boolean created = user == null;
        if (created) {
            user = newUser();
            if (wx) user.wxOpenid = key; else user.qqOpenid = key;
            if (key.matches("\\d+")) user.phone = key;   // a guest logs in with its phone as the openid
            user.nickname = at(p, 1);
            user.userPhoto = at(p, 2);
            user.gender = at(p, 3);
            user.yqcode = at(p, 4);
            user.channelcode = at(p, 5);
            user.age = at(p, 6);
        }
        return Json.arr(List.of(userRow(user, created)));
    }

    static synchronized String wxLogin(String[] p) {
        return login(p, true);
    }

    static synchronized String qqLogin(String[] p) {
        return login(p, false);
    }

    static synchronized String searchInfoByPhone(String[] p) {
        User u = byPhone(at(p, 0));
        return u == null ? "[]" : Json.arr(List.of(userRow(u, false)));
    }

    /** get_message_info: a fresh 6-digit code for the phone, remembered for it, sent back as the "SMS". */
    static synchronized String getMessageInfo(String[] p) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        SMS_CODES.put(at(p, 0), code);
        return Json.obj("success", code);
    }

    /** nickname_is_exit: "1" when no user has the nickname (free), "0" when one has it. */
    static synchronized String nicknameIsExit(String[] p) {
        for (User u : USERS.values()) if (u.nickname.equals(at(p, 0))) return "0";
        return "1";
    }

    /** user_register: completes the user with that phone, or creates one; "1" on success, "0" without a phone. */
    static synchronized String userRegister(String[] p) {
        if (at(p, 0).isEmpty()) return "0";
        User u = byPhone(at(p, 0));
        if (u == null) {
            u = newUser();
            u.phone = at(p, 0);
        }
        u.userPhoto = at(p, 1);
        u.nickname = at(p, 2);
        u.age = at(p, 3);
        u.region = at(p, 4);
        u.gender = at(p, 5);
        u.yqcode = at(p, 6);
        u.channelcode = at(p, 7);
        u.recommendCode = at(p, 8);
        return "1";
    }

    static synchronized String vipStatus(String[] p) {
        User u = USERS.get(at(p, 0));
        if (u == null) return "[]";
        return Json.arr(List.of(Json.obj("days", String.valueOf(u.vipDays), "is_member", u.vipDays > 0 ? "1" : "0",
                "nickname", u.nickname, "user_photo", u.userPhoto,
                "onemname", "月度会员", "onemday_price", dayPrice(280, 30), "onemmoney", "280", "onemis_recommand", "0",
                "threemname", "季度会员", "threemday_price", dayPrice(580, 90), "threemmoney", "580", "threemis_recommand", "1",
                "yearname", "年度会员", "yearday_price", dayPrice(980, 365), "yearmoney", "980", "yearis_recommand", "0")));
    }

    private static String dayPrice(int money, int days) {
        return String.format(Locale.ROOT, "%.2f", money / (double) days);
    }

    static synchronized String fcmSubmit(String[] p) {
        User u = USERS.get(at(p, 0));
        if (u == null) return Json.obj("success", "0");
        u.fcmToken = at(p, 2);
        return Json.obj("success", "1");
    }

    /** GET /switch/<key>: the app's feature switches; Google Play billing on, the rest off, each overridable by -Dswitch.<key>=N. */
    static String switchValue(String key) {
        int fallback = key.equals("payggswith") ? 1 : 0;
        return String.valueOf(Integer.getInteger("switch." + key, fallback));
    }
}
