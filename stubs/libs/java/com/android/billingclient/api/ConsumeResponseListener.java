// stubs/ stand-in for Google Play Billing's consume listener (a billing service), not the library.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
