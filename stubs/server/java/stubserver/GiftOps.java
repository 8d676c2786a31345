// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the gift operations of gift_dealings over the stored users — the catalogue, giving (paid from the
// sender's coins to the receiver), asking, and the records and counts of the gifts given.
package stubserver;

import java.util.ArrayList;
import java.util.List;

final class GiftOps {
    private GiftOps() {}

    /** The catalogue: id, name, picture under files/img/gift, price in coins. */
    static final String[][] GIFTS = {
        {"1", "玫瑰", "rose.png", "2"}, {"2", "爱心", "heart.png", "5"}, {"3", "冰淇淋", "icecream.png", "10"},
        {"4", "钻戒", "ring.png", "52"}, {"5", "跑车", "car.png", "99"}, {"6", "火箭", "rocket.png", "199"},
        {"7", "城堡", "castle.png", "520"}, {"8", "皇冠", "crown.png", "888"}, {"9", "游艇", "yacht.png", "1314"},
    };

    /** Every gift given: from, to, gift id, time. */
    static final List<String[]> GIVEN = new ArrayList<>();
    /** Every gift asked for: from, to, gift id, time. */
    private static final List<String[]> ASKED = new ArrayList<>();

    private static String[] gift(String id) {
        for (String[] g : GIFTS) if (g[0].equals(id)) return g;
        return null;
    }

    private static String row(String[] g, String... more) {
        String img = "http://" + System.getProperty("server.host", "127.0.0.1") + ":" + StubServer.API_PORT + "/img/gift/" + g[2];
        List<String> kv = new ArrayList<>(List.of("id", g[0], "name", g[1], "img", img, "price", g[3]));
        kv.addAll(List.of(more));
        return Json.obj(kv.toArray(new String[0]));
    }

    /** reward_gift [me]: the catalogue; the first row carries the user's balance. */
    static String rewardGift(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            List<String> rows = new ArrayList<>();
            for (String[] g : GIFTS) {
                rows.add(rows.isEmpty() ? row(g, "balance", String.valueOf(u == null ? 0 : u.coins)) : row(g));
            }
            return Json.arr(rows);
        }
    }

    /** give_gift [me, peer, price, giftId]: "0" when the coins don't reach the gift's price, "1" when paid to the peer and recorded, "2" for an unknown user or gift. */
    static String giveGift(String[] p) {
        synchronized (Store.class) {
            Store.User from = Store.user(Store.at(p, 0)), to = Store.user(Store.at(p, 1));
            String[] g = gift(Store.at(p, 3));
            if (from == null || to == null || g == null) return Json.obj("success", "2");
            int price = Integer.parseInt(g[3]);
            if (!WalletOps.transfer(from, to, price, price, "礼物打赏")) return Json.obj("success", "0");
            GIVEN.add(new String[] {from.id, to.id, g[0], String.valueOf(System.currentTimeMillis())});
            return Json.obj("success", "1");
        }
    }

    /** ask_gift [me, peer, giftId]: records the request; "1", or "2" for an unknown user or gift. */
    static String askGift(String[] p) {
        synchronized (Store.class) {
            if (Store.user(Store.at(p, 0)) == null || Store.user(Store.at(p, 1)) == null || gift(Store.at(p, 2)) == null) return "2";
            ASKED.add(new String[] {Store.at(p, 0), Store.at(p, 1), Store.at(p, 2), String.valueOf(System.currentTimeMillis())});
            return "1";
        }
    }

    /** How many of each gift the user sent ("0": a man's cabinet) or received ("1"), in catalogue order. */
    private static int[] counts(String user, String gender) {
        int[] n = new int[GIFTS.length];
        for (String[] t : GIVEN) {
            if (!user.equals("0".equals(gender) ? t[0] : t[1])) continue;
            for (int i = 0; i < GIFTS.length; i++) if (GIFTS[i][0].equals(t[2])) n[i]++;
        }
        return n;
    }

    /** gift_record [page, user, "0" male | "1"]: every catalogue gift with its gift_num; the first row carries gift_amount, the total. */
    static String giftRecord(String[] p) {
        synchronized (Store.class) {
            int[] n = counts(Store.at(p, 1), Store.at(p, 2));
            int total = 0;
            for (int c : n) total += c;
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < GIFTS.length; i++) {
                String num = String.valueOf(n[i]);
                rows.add(i == 0 ? row(GIFTS[i], "gift_num", num, "gift_amount", String.valueOf(total)) : row(GIFTS[i], "gift_num", num));
            }
            return Json.arr(rows);
        }
    }

    /** gift_count [user, "0" male | "1"]: {"count":n}, the gifts he sent or she received. */
    static String giftCount(String[] p) {
        synchronized (Store.class) {
            int total = 0;
            for (int c : counts(Store.at(p, 0), Store.at(p, 1))) total += c;
            return "{\"count\":" + total + "}";
        }
    }
}
