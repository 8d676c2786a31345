package stubserver;

/** Lets a test set what a paid path (a recharge) would have left in the replacement server's store. */
public final class StoreTestAccess {
    private StoreTestAccess() {}

    public static void setCoins(String userId, int coins) {
        synchronized (Store.class) {
            Store.user(userId).coins = coins;
        }
    }
}
