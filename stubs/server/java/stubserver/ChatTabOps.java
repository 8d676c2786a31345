// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the 聊场 tab's operations over the stored users — carousels, the recommended / new / active people,
// people nearby by distance, search, the hot-ranking apply, the quick-chat board and the weekly ranks —
// and the server's own data file of users and banners (files/seed).
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class ChatTabOps {
    private ChatTabOps() {}

    static final int PAGE_SIZE = 10;
    /** 热榜申请: a goddess may apply again 4 minutes after her last apply. */
    static final long REFRESH_COOLDOWN_MS = 240_000;

    /** Banners by page label (聊场, 消息): title, link, picture. */
    private static final Map<String, List<String[]>> BANNERS = new HashMap<>();

    private static Path seedFile(String name) {
        return Paths.get(System.getProperty("server.files", "stubs/server/files"), "seed", name);
    }

    static List<String[]> seedRows(String name) {
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(seedFile(name), StandardCharsets.UTF_8)) {
                if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\\|", -1));
            }
        } catch (IOException e) {
            System.err.println("seed " + name + ": " + e);
        }
        return rows;
    }

    /** Creates the accounts of files/seed/accounts.txt and the users of users.txt (with their chat accounts) and reads the banners. */
    static void loadSeed() {
        synchronized (Store.class) {
            for (String[] f : seedRows("accounts.txt")) {
                Store.User u = Store.newUser(f[0]);
                u.nickname = f[1];
                u.userPhoto = url("/img/nv.png");
                u.staff = true;
            }
            for (String[] f : seedRows("users.txt")) {
                Store.User u = Store.newUser();
                u.phone = f[0];
                u.nickname = f[1];
                u.gender = f[2];
                u.age = f[3];
                u.region = f[4];
                if (!f[5].isEmpty()) {
                    u.latitude = Double.parseDouble(f[5]);
                    u.longitude = Double.parseDouble(f[6]);
                }
                u.isGoddess = f[7];
                u.isRealname = f[8];
                u.signature = f[9];
                u.videochatPrice = f[10];
                u.userPhoto = url("/img/" + ("女".equals(u.gender) ? "nv.png" : "nan.png"));
            }
            for (String[] f : seedRows("banners.txt")) {
                BANNERS.computeIfAbsent(f[0], k -> new ArrayList<>()).add(new String[] {f[1], url(f[2]), url("/img/banner/" + f[3])});
            }
        }
    }

    private static String url(String path) {
        return "http://" + System.getProperty("server.host", "127.0.0.1") + ":" + StubServer.API_PORT + path;
    }

    /** Great-circle distance in km, or NaN when either position is unknown. */
    static double km(Store.User a, Store.User b) {
        if (Double.isNaN(a.latitude) || Double.isNaN(b.latitude)) return Double.NaN;
        double la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude);
        double dLa = la2 - la1, dLo = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    static String kmText(double km) {
        return Double.isNaN(km) ? "" : String.format(Locale.ROOT, "%.2f", km);
    }

    private static int page(String text) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The rows of one page, followed by the paging element the app's Page parser reads last. */
    private static String pageReply(List<String> all, int page) {
        int from = Math.min((page - 1) * PAGE_SIZE, all.size()), to = Math.min(from + PAGE_SIZE, all.size());
        List<String> rows = new ArrayList<>(all.subList(from, to));
        rows.add("{\"totlePage\":" + ((all.size() + PAGE_SIZE - 1) / PAGE_SIZE) + ",\"current\":" + (to - from)
                + ",\"pagenum\":" + page + ",\"totle\":" + all.size() + "}");
        return Json.arr(rows);
    }

    /** Every user but the asker and the system/service accounts, newest first. */
    private static List<Store.User> others(String me, Predicate<Store.User> keep) {
        List<Store.User> out = new ArrayList<>();
        List<Store.User> users = Store.users();
        for (int i = users.size() - 1; i >= 0; i--) {
            Store.User u = users.get(i);
            if (!u.id.equals(me) && !u.staff && keep.test(u)) out.add(u);
        }
        return out;
    }

    /** seCarousel [label]: the banners of that page. */
    static String carousel(String[] p) {
        synchronized (Store.class) {
            List<String> rows = new ArrayList<>();
            for (String[] b : BANNERS.getOrDefault(Store.at(p, 0), List.of())) {
                rows.add(Json.obj("carousel_photo", b[2], "chained_address", b[1], "title", b[0]));
            }
            return Json.arr(rows);
        }
    }

    /**
     * seactive [category, page, me]: the other users. 推荐 puts those who applied for the hot ranking
     * first, the latest apply on top; 新加入 and the rest are newest first. "address" carries the
     * distance in km from the asker, when both positions are known.
     */
    static String active(String[] p) {
        synchronized (Store.class) {
            Store.User me = Store.user(Store.at(p, 2));
            List<Store.User> users = others(Store.at(p, 2), u -> true);
            if ("推荐".equals(Store.at(p, 0))) users.sort(Comparator.comparingLong((Store.User u) -> u.refreshTime).reversed());
            List<String> rows = new ArrayList<>();
            for (Store.User u : users) {
                rows.add(Json.obj("id", u.id, "nickname", u.nickname, "videochat_price", u.videochatPrice,
                        "voicechat_price", u.voicechatPrice, "wordchat_price", u.wordchatPrice, "user_photo", u.userPhoto,
                        "address", me == null ? "" : kmText(km(me, u)), "showvurl", "0"));
            }
            return pageReply(rows, page(Store.at(p, 1)));
        }
    }

    /**
     * sefujin [me, page]: the users with a known position, nearest first, "juli" in km from the
     * asker's last reported position; none while the asker has not reported one. status "0" = the
     * asker may still greet them.
     */
    static String nearby(String[] p) {
        synchronized (Store.class) {
            Store.User me = Store.user(Store.at(p, 0));
            List<Store.User> users = me == null || Double.isNaN(me.latitude) ? new ArrayList<>()
                    : others(me.id, u -> !Double.isNaN(u.latitude));
            if (me != null) users.sort(Comparator.comparingDouble(u -> km(me, u)));
            List<String> rows = new ArrayList<>();
            for (Store.User u : users) {
                rows.add(Json.obj("id", u.id, "a", u.region, "b", "0", "user_photo", u.userPhoto, "videochat_price", u.videochatPrice,
                        "nickname", u.nickname, "longitude", String.valueOf(u.longitude), "latitude", String.valueOf(u.latitude),
                        "juli", kmText(km(me, u)), "gender", u.gender, "age", u.age,
                        "status", ProfileOps.GREETINGS.contains(me.id + ">" + u.id) ? "1" : "0", "signature", u.signature));
            }
            return pageReply(rows, page(Store.at(p, 1)));
        }
    }

    /** searchmyinfo [me, latitude, longitude]: the app reports where the user is. */
    static String searchMyInfo(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            try {
                double lat = Double.parseDouble(Store.at(p, 1)), lon = Double.parseDouble(Store.at(p, 2));
                if (u == null || (lat == 0 && lon == 0)) return Json.obj("success", "0");
                u.latitude = lat;
                u.longitude = lon;
                return Json.obj("success", "1");
            } catch (NumberFormatException e) {
                return Json.obj("success", "0");
            }
        }
    }

    /** search_user [keyword]: the user with that id, or those whose nickname holds it. */
    static String searchUser(String[] p) {
        synchronized (Store.class) {
            String key = Store.at(p, 0).trim();
            List<String> rows = new ArrayList<>();
            for (Store.User u : Store.users()) {
                if (!key.isEmpty() && (u.id.equals(key) || u.nickname.contains(key))) {
                    rows.add(Json.obj("id", u.id, "user_id", u.id, "user_photo", u.userPhoto, "nickname", u.nickname,
                            "address", u.region, "is_sealing", "0"));
                }
            }
            return Json.arr(rows);
        }
    }

    /** refresh_time [me]: puts the user on top of the 推荐 list; "0" within the cooldown of the last apply. */
    static String refreshTime(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            long now = System.currentTimeMillis();
            if (u == null || now - u.refreshTime < REFRESH_COOLDOWN_MS) return Json.obj("success", "0");
            u.refreshTime = now;
            return Json.obj("success", "1");
        }
    }

    private static String quickChatRow(Store.User u, long now, String price, String liaoType, String qiuType, String askId) {
        return "{\"id\":" + Json.str(u.id) + ",\"nickname\":" + Json.str(u.nickname) + ",\"age\":" + Json.str(u.age)
                + ",\"user_photo\":" + Json.str(u.userPhoto) + ",\"gender\":" + Json.str(u.gender)
                + ",\"time\":" + Json.str(String.valueOf((now - u.created) / 60_000)) + ",\"price\":" + Json.str(price)
                + ",\"liao_type\":" + liaoType + ",\"qiu_type\":" + qiuType + ",\"ask_id\":" + askId + "}";
    }

    /**
     * kuailiao [page, me]: the quick-chat board of a goddess — first the open seek-chat posts
     * (add_qiuliao), newest first, to grab (qiu_type 1, liao_type 0 video / 1 voice, the post's price);
     * then the other men, newest first, to greet (qiu_type 0). time: minutes since the man joined.
     */
    static String quickChat(String[] p) {
        synchronized (Store.class) {
            long now = System.currentTimeMillis();
            List<String> rows = new ArrayList<>();
            List<String> seeking = new ArrayList<>();
            for (int i = AccountOps.SEEKS.size() - 1; i >= 0; i--) {
                String[] s = AccountOps.SEEKS.get(i);
                Store.User u = Store.user(s[1]);
                if (u == null || u.id.equals(Store.at(p, 1))) continue;
                seeking.add(u.id);
                rows.add(quickChatRow(u, now, s[3], s[2], "1", s[0]));
            }
            for (Store.User u : others(Store.at(p, 1), u -> "男".equals(u.gender) && !seeking.contains(u.id))) {
                rows.add(quickChatRow(u, now, u.videochatPrice, "0", "0", "0"));
            }
            return pageReply(rows, page(Store.at(p, 0)));
        }
    }

    /** The coins of the gifts each user received (received = true) or gave since the time. */
    private static Map<String, Integer> giftCoins(long since, boolean received) {
        Map<String, Integer> sums = new HashMap<>();
        for (String[] t : GiftOps.GIVEN) {
            if (Long.parseLong(t[3]) < since) continue;
            for (String[] g : GiftOps.GIFTS) {
                if (g[0].equals(t[2])) sums.merge(received ? t[1] : t[0], Integer.parseInt(g[3]), Integer::sum);
            }
        }
        return sums;
    }

    /**
     * week_list1_search: the goddesses by the coins of the gifts they received in the last 7 days;
     * week_list2_search: the users who gave gifts in the last 7 days, by the coins spent.
     */
    static String weekList(String[] p, boolean goddesses) {
        synchronized (Store.class) {
            Map<String, Integer> coins = giftCoins(System.currentTimeMillis() - 7L * 24 * 3600 * 1000, goddesses);
            List<Store.User> users = others("", u -> goddesses ? "1".equals(u.isGoddess) : coins.containsKey(u.id));
            users.sort(Comparator.comparingInt((Store.User u) -> coins.getOrDefault(u.id, 0)).reversed());
            List<String> rows = new ArrayList<>();
            for (Store.User u : users) {
                rows.add(Json.obj("user_id", u.id, "user_photo", u.userPhoto, "nickname", u.nickname,
                        "week_inout", String.valueOf(coins.getOrDefault(u.id, 0))));
            }
            return Json.arr(rows);
        }
    }
}
