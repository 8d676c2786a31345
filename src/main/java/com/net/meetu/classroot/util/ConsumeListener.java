package com.net.meetu.classroot.util;

import androidx.annotation.NonNull;

class ConsumeListener implements com.android.billingclient.api.ConsumeResponseListener {
        final PurchaseUpdateListener owner;
        ConsumeListener(PurchaseUpdateListener purchaseUpdateListener){owner=purchaseUpdateListener;}
        @Override
        public void onConsumeResponse(@NonNull com.android.billingclient.api.BillingResult billingResult, @NonNull String purchaseToken) {
            billingResult.getResponseCode();
        }
}
