package com.net.meetu.classroot.util;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.m;
import com.android.billingclient.api.p;
import com.google.gson.Gson;
import com.net.meetu.redirect.resolverA.interface3.ServerCallTask;
import com.net.meetu.redirect.resolverA.uiface.Aipeng_fragement_01198;

import java.util.List;

class PurchaseUpdateListener implements p {
    final PayUtil.GooglBill bill;
    PurchaseUpdateListener(PayUtil.GooglBill bill1){bill=bill1;}
    @Override
    public void b(@NonNull com.android.billingclient.api.h billingResult, @Nullable List<m> purchases) {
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
        if(billingResult.b()== 0)
        {
            for (m purchase : purchases) {
                try {
                    if(purchase.f()<2)
                        PayUtil.DoBillEvent(purchase.j());
                }
                catch (Exception e)
                {
                   PayUtil.DoBillEvent(bill.CurrPID);
                }
               com.android.billingclient.api.i consumeParams =
                    com.android.billingclient.api.i.b()
                            .a(purchase.h())
                            .a();
                    bill.mBillingClient.a(consumeParams,
                            new ConsumeListener(this));
            }
        }
        else
        {
            billingResult.b();
        }

    }
}
