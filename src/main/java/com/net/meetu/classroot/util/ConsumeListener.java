package com.net.meetu.classroot.util;

import androidx.annotation.G;

class ConsumeListener implements com.android.billingclient.api.j {
        final PurchaseUpdateListener owner;
        ConsumeListener(PurchaseUpdateListener purchaseUpdateListener){owner=purchaseUpdateListener;}
        @Override
        public void a(@G com.android.billingclient.api.h billingResult, @G String purchaseToken) {
            billingResult.b();
        }
}
