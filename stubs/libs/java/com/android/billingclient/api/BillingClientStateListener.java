// stubs/ stand-in for Google Play Billing's connection listener (a billing service), not the library.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
