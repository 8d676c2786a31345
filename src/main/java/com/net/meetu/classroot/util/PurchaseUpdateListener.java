package com.net.meetu.classroot.util;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.gson.Gson;
import com.net.meetu.redirect.resolverA.interface3.ServerCallTask;
import com.net.meetu.redirect.resolverA.uiface.Aipeng_fragement_01198;

import java.util.List;

class PurchaseUpdateListener implements PurchasesUpdatedListener {
    final PayUtil.GooglBill bill;
    PurchaseUpdateListener(PayUtil.GooglBill bill1){bill=bill1;}
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if(purchases!=null)
        {
            Gson gson = new Gson();
            String PaymentSource=gson.toJson(purchases);
            ServerCallTask serverCallTask=new ServerCallTask(bill,PaymentSource);
            new Thread(serverCallTask.runnable).start();
            Intent intent1 = new Intent();
            intent1.setClass(bill.mConntext, Aipeng_fragement_01198.class);
            intent1.putExtra("select","我的");
            bill.mConntext.startActivity(intent1);
        }
        if(billingResult.getResponseCode()== 0)
        {
            for (Purchase purchase : purchases) {
                try {
                    if(purchase.getPurchaseState()<2)
                        PayUtil.DoBillEvent(purchase.getSku());
                }
                catch (Exception e)
                {
                   PayUtil.DoBillEvent(bill.CurrPID);
                }
               ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    bill.mBillingClient.consumeAsync(consumeParams,
                            new ConsumeListener(this));
            }
        }
        else
        {
            billingResult.getResponseCode();
        }

    }
}
