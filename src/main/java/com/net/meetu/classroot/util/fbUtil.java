package com.net.meetu.classroot.util;

import android.content.Context;
import android.os.Bundle;

import com.facebook.C;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public class fbUtil {
    private static AppEventsLogger logger=null;
    private static Currency currency= Currency.getInstance("INR");
    public static void Init(Context context){
       C.d(context.getApplicationContext());
       AppEventsLogger.a(context);
       logger= AppEventsLogger.d(context);
    }
    public static void PurchaseEvent(BigDecimal Pay){
        if (logger != null) {
            logger.a(Pay, currency);
        }
    }
    public static void sendEvent(String entName,Bundle evtData){
        if (logger != null) {
            logger.a(entName,evtData);
        }
    }
}
