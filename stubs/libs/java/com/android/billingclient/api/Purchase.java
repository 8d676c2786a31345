// stubs/ stand-in for Google Play Billing's purchase (a billing service), not the library: the stand-in client never makes one.
package com.android.billingclient.api;

public class Purchase {
    /**
     * Nothing ever sets these fields, so the getters give null and 0; the library's Purchase reads
     * them from purchase JSON.
     */
    private String sku;
    private String purchaseToken;
    private int purchaseState;

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
