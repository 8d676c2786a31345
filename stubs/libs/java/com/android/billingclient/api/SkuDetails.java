// stubs/ stand-in for Google Play Billing's product details (a billing service), not the library.
package com.android.billingclient.api;

/** One of the products the app asked for, by its own id. */
public class SkuDetails {
    private final String sku;

    /**
     * Takes the product id itself in this stub; the library's public constructor parses a JSON
     * string instead.
     */
    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
