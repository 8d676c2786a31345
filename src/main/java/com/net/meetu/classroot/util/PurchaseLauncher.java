package com.net.meetu.classroot.util;

import android.app.Activity;

import com.android.billingclient.api.q;

class PurchaseLauncher implements Runnable {
        final PayUtil.GooglBill bill;
        final q skuDetails;
        final Activity activity;
        PurchaseLauncher(PayUtil.GooglBill bill1, q skuDetails1, Activity activity_){
            bill=bill1;
            skuDetails=skuDetails1;
            activity=activity_;
        }
        @Override
        public void run() {
            bill.CurrPID=skuDetails.n();
            bill.mBillingClient.a(activity,
                    com.android.billingclient.api.g.h()
                            .a(skuDetails)
                            .a());
        }
}
