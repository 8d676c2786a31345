/*
 * Overwrites a stored user's coin balance, taking the same Store.class lock that Payments.recharge
 * takes.
 */
package stubserver;

/** Sets in the replacement server's store what only a recharge would (the tests' own calls). */
public final class StoreAccess {
    private StoreAccess() {}

    public static void setCoins(String id, int coins) {
        synchronized (Store.class) {
            Store.user(id).coins = coins;
        }
    }
}
