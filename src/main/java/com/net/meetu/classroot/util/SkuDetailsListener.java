package com.net.meetu.classroot.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuDetailsListener implements SkuDetailsResponseListener {
        final PayUtil.GooglBill bill;
        SkuDetailsListener(PayUtil.GooglBill bill1){bill=bill1;}
        @Override
        public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
            if ((billingResult.getResponseCode()== 0)&&(skuDetailsList!=null)) {
                // 处理正常
                for (SkuDetails skuDetails : skuDetailsList) {
                    bill.skuMap.put(skuDetails.getSku(),skuDetails);
                }
            }
        }
}
