package com.net.meetu.classroot.util;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public class fbUtil {
    private static AppEventsLogger logger=null;
    private static Currency currency= Currency.getInstance("INR");
    public static void Init(Context context){
       FacebookSdk.sdkInitialize(context.getApplicationContext());
       AppEventsLogger.activateApp((Application) context.getApplicationContext());
       logger= AppEventsLogger.newLogger(context);
    }
    public static void PurchaseEvent(BigDecimal Pay){
        if (logger != null) {
            logger.logPurchase(Pay, currency);
        }
    }
    public static void sendEvent(String entName,Bundle evtData){
        if (logger != null) {
            logger.logEvent(entName,evtData);
        }
    }
}
