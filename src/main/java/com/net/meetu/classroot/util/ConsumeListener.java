package com.net.meetu.classroot.util;

import androidx.annotation.NonNull;

class ConsumeListener implements com.android.billingclient.api.j {
        final PurchaseUpdateListener owner;
        ConsumeListener(PurchaseUpdateListener purchaseUpdateListener){owner=purchaseUpdateListener;}
        @Override
        public void a(@NonNull com.android.billingclient.api.h billingResult, @NonNull String purchaseToken) {
            billingResult.b();
        }
}
