// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the wallet's operations over the stored users — the coins page (memberC01182 myaidou) and the
// VIP web-pay order (pay dokypay), which only records a pending order: nothing here pays.
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

final class WalletOps {
    private WalletOps() {}

    /** VIP plans by the app's type: 1 = year, 2 = three months, 3 = month (price as in vipstatus). */
    private static final int[] VIP_PRICES = {0, 980, 580, 280};
    /** Every web-pay order made: order id, user, VIP type, amount, state ("pending" until a payment confirms it; none does). */
    static final List<String[]> ORDERS = new ArrayList<>();

    /**
     * myaidou [me, gender]: the coins balance and this month's income (coins of gifts received),
     * pay (coins of gifts given) and withdrawals (count); "[]" for an unknown user.
     */
    static String myAidou(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            if (u == null) return "[]";
            Calendar c = Calendar.getInstance();
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
            long since = c.getTimeInMillis();
            int income = 0, pay = 0;
            for (String[] g : GiftOps.GIVEN) {
                if (Long.parseLong(g[3]) < since) continue;
                int price = 0;
                for (String[] item : GiftOps.GIFTS) if (item[0].equals(g[2])) price = Integer.parseInt(item[3]);
                if (g[1].equals(u.id)) income += price;
                if (g[0].equals(u.id)) pay += price;
            }
            return Json.arr(List.of(Json.obj("balance", String.valueOf(u.coins), "income", String.valueOf(income),
                    "pay", String.valueOf(pay), "cash", "0")));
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
