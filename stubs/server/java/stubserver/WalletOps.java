// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the wallet's operations over the stored users — the coins page (memberC01182 myaidou), the wallet row
// (balance and what can be withdrawn), the coin packages (files/seed/beans.txt), the records of coins moved
// between users (gifts, paid messages and views, looks at a contact, call minutes, appointments), the
// recharge record, withdrawal requests (kept under review: nothing here pays out) and the VIP web-pay order
// (pay dokypay), which only records a pending order: nothing here pays.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class WalletOps {
    private WalletOps() {}

    /** VIP plans by the app's type: 1 = year, 2 = three months, 3 = month (price as in vipstatus). */
    private static final int[] VIP_PRICES = {0, 980, 580, 280};
    /** Every web-pay order made: order id, user, VIP type, amount, state ("pending" until a payment confirms it; none does). */
    static final List<String[]> ORDERS = new ArrayList<>();
    /** Every movement of coins between users: payer, payee, coins paid, coins the payee earned, type (the app's record types), time. */
    static final List<String[]> LEDGER = new ArrayList<>();
    /** Completed payments: user, what was bought, price, coins added ("" for VIP), time. Only a confirmed payment adds one; nothing here confirms any. */
    static final List<String[]> RECHARGES = new ArrayList<>();
    /** Withdrawal requests: user, yuan, status ("提现中": nothing here pays out), time. */
    static final List<String[]> WITHDRAWALS = new ArrayList<>();
    /** Coins a yuan of withdrawal takes: the wallet shows a month's withdrawals as the yuan × 20 coins. */
    static final int COINS_PER_YUAN = 20;

    /** Moves `paid` coins from the payer (false, nothing moved, when short) to the payee, who earns `earned` of them, and records it. */
    static boolean transfer(Store.User from, Store.User to, int paid, int earned, String type) {
        if (from.coins < paid) return false;
        from.coins -= paid;
        if (to != null) to.coins += earned;
        if (paid > 0) LEDGER.add(new String[] {from.id, to == null ? "" : to.id, String.valueOf(paid), String.valueOf(earned), type,
                String.valueOf(System.currentTimeMillis())});
        return true;
    }

    /** [start, end) of this month, or of the month a "yyyy-M…" parameter names. */
    static long[] month(String yearMonth) {
        Calendar c = Calendar.getInstance();
        String[] ym = yearMonth.split("-");
        int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH);
        if (ym.length >= 2 && ym[0].matches("\\d+") && ym[1].matches("\\d+")) {
            year = Integer.parseInt(ym[0]);
            month = Integer.parseInt(ym[1]) - 1;
        }
        c.clear();
        c.set(year, month, 1);
        long start = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        return new long[] {start, c.getTimeInMillis()};
    }

    /** Whether a record's time falls in the range; every time does when the range is null. */
    private static boolean in(String time, long[] range) {
        return range == null || Long.parseLong(time) >= range[0] && Long.parseLong(time) < range[1];
    }

    private static String time(String millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(Long.parseLong(millis)));
    }

    /** Coins the user earned (earned = true, as payee) or paid in the range (null: ever). */
    static int sum(String user, boolean earned, long[] range) {
        int total = 0;
        for (String[] e : LEDGER) {
            if (user.equals(earned ? e[1] : e[0]) && in(e[5], range)) total += Integer.parseInt(earned ? e[3] : e[2]);
        }
        return total;
    }

    /** Yuan of the user's withdrawal requests in the range (null: ever). */
    static int withdrawn(String user, long[] range) {
        int total = 0;
        for (String[] w : WITHDRAWALS) if (w[0].equals(user) && in(w[3], range)) total += Integer.parseInt(w[1]);
        return total;
    }

    /** Yuan the user may still ask for: the coins' worth less the requests under review. */
    static int ableYuan(Store.User u) {
        return Math.max(0, u.coins / COINS_PER_YUAN - withdrawn(u.id, null));
    }

    /**
     * myaidou [me, gender]: the coins balance and this month's income, pay (coins) and withdrawals (yuan);
     * "[]" for an unknown user.
     */
    static String myAidou(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            if (u == null) return "[]";
            long[] month = month("");
            return Json.arr(List.of(Json.obj("balance", String.valueOf(u.coins), "income", String.valueOf(sum(u.id, true, month)),
                    "pay", String.valueOf(sum(u.id, false, month)), "cash", String.valueOf(withdrawn(u.id, month)))));
        }
    }

    /** search_love_bean_details: the coin packages of files/seed/beans.txt. */
    static String loveBeans(String[] p) {
        List<String> rows = new ArrayList<>();
        for (String[] f : ChatTabOps.seedRows("beans.txt")) rows.add(Json.obj("id", f[0], "bean_num", f[1], "give_num", f[2], "bean_price", f[3]));
        return Json.arr(rows);
    }

    /** search_recharge_record [me]: the user's completed payments, newest first. */
    static String rechargeRecord(String[] p) {
        synchronized (Store.class) {
            List<String> rows = new ArrayList<>();
            for (String[] r : RECHARGES) {
                if (r[0].equals(Store.at(p, 0))) rows.add(0, Json.obj("pay_what", r[1], "pay_price", r[2], "pay_time", time(r[4]), "pay_value", r[3]));
            }
            return Json.arr(rows);
        }
    }

    /**
     * cashdraw_dou [me, yuan]: a request for a whole number of yuan up to what can be withdrawn is kept under
     * review and the user's row of search_basic_personal_details comes back, with the wallet after it; "[]" refuses it.
     */
    static String cashDraw(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            String yuan = Store.at(p, 1);
            if (u == null || !yuan.matches("\\d{1,9}") || Integer.parseInt(yuan) <= 0 || Integer.parseInt(yuan) > ableYuan(u)) return "[]";
            WITHDRAWALS.add(new String[] {u.id, String.valueOf(Integer.parseInt(yuan)), "提现中", String.valueOf(System.currentTimeMillis())});
            return ProfileOps.basicDetails(new String[] {u.id});
        }
    }

    /** cash_details_search [me, "yyyy-M-0", status or "全部"]: the month's withdrawal requests, newest first. */
    static String cashDetails(String[] p) {
        synchronized (Store.class) {
            long[] month = month(Store.at(p, 1));
            List<String> rows = new ArrayList<>();
            for (String[] w : WITHDRAWALS) {
                if (w[0].equals(Store.at(p, 0)) && in(w[3], month) && ("全部".equals(Store.at(p, 2)) || w[2].equals(Store.at(p, 2)))) {
                    rows.add(0, Json.obj("time", time(w[3]), "cash", w[1], "status", w[2]));
                }
            }
            return Json.arr(rows);
        }
    }

    private static String nickname(String id) {
        Store.User u = Store.user(id);
        return u == null ? "" : u.nickname;
    }

    /**
     * pay_details_search [me, "yyyy-M-0"] (earned = false: time, num, type, the payee's nickname) and
     * search_income_list [me, "yyyy-MM"] (earned = true: the payer's nickname, type, money, time): the month's records, newest first.
     */
    static String records(String[] p, boolean earned) {
        synchronized (Store.class) {
            long[] month = month(Store.at(p, 1));
            List<String> rows = new ArrayList<>();
            for (String[] e : LEDGER) {
                if (!Store.at(p, 0).equals(earned ? e[1] : e[0]) || !in(e[5], month)) continue;
                rows.add(0, earned ? Json.obj("nickname", nickname(e[0]), "type", e[4], "money", e[3], "time", time(e[5]))
                        : Json.obj("time", time(e[5]), "num", e[2], "type", e[4], "nickname", nickname(e[1])));
            }
            return Json.arr(rows);
        }
    }

    /** sum_income [me, "yyyy-MM"]: the coins earned that month. */
    static String sumIncome(String[] p) {
        synchronized (Store.class) {
            return String.valueOf(sum(Store.at(p, 0), true, month(Store.at(p, 1))));
        }
    }

    /**
     * dokypay [me, vipType, "0", "dk", "0"]: records a pending order and answers code 200 with the
     * merchant, order id, amount and a token for the web-pay page; code 400 for an unknown user or type.
     */
    static String dokyPay(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            String type = Store.at(p, 1);
            if (u == null || !type.matches("[123]")) return "{\"code\":400}";
            String orderId = "DK" + System.currentTimeMillis() + ORDERS.size();
            String amount = String.valueOf(VIP_PRICES[Integer.parseInt(type)]);
            ORDERS.add(new String[] {orderId, u.id, type, amount, "pending"});
            return "{\"code\":200," + Json.str("mid") + ":" + Json.str("meyou") + "," + Json.str("orderid") + ":" + Json.str(orderId)
                    + "," + Json.str("amount") + ":" + amount + "," + Json.str("token") + ":" + Json.str(UUID.randomUUID().toString()) + "}";
        }
    }
}
