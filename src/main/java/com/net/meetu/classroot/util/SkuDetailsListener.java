package com.net.meetu.classroot.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.q;
import com.android.billingclient.api.s;

import java.util.List;

class SkuDetailsListener implements s {
        final PayUtil.GooglBill bill;
        SkuDetailsListener(PayUtil.GooglBill bill1){bill=bill1;}
        @Override
        public void a(@NonNull com.android.billingclient.api.h billingResult, @Nullable List<q> skuDetailsList) {
            if ((billingResult.b()== 0)&&(skuDetailsList!=null)) {
                // 处理正常
                for (com.android.billingclient.api.q skuDetails : skuDetailsList) {
                    bill.skuMap.put(skuDetails.n(),skuDetails);
                }
            }
        }
}
