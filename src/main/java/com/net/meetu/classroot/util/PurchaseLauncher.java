package com.net.meetu.classroot.util;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

class PurchaseLauncher implements Runnable {
        final PayUtil.GooglBill bill;
        final SkuDetails skuDetails;
        final Activity activity;
        PurchaseLauncher(PayUtil.GooglBill bill1, SkuDetails skuDetails1, Activity activity_){
            bill=bill1;
            skuDetails=skuDetails1;
            activity=activity_;
        }
        @Override
        public void run() {
            bill.CurrPID=skuDetails.getSku();
            bill.mBillingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build());
        }
}
