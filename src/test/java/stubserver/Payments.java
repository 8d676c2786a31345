/*
 * Adds coins to a stored user and appends a matching recharge record, both under the Store class
 * lock, so the balance and the record change together.
 */
package stubserver;

/** The tests' own call: a coin recharge paid and confirmed, as a payment service would; nothing in the app or the server pays one. */
public final class Payments {
    private Payments() {}

    public static void recharge(String user, int coins, String price) {
        synchronized (Store.class) {
            Store.user(user).coins += coins;
            WalletOps.RECHARGES.add(new String[] {user, "充值金币", price, String.valueOf(coins), String.valueOf(System.currentTimeMillis())});
        }
    }
}
