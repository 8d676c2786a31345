/*
 * Wraps the Play Billing client in one shared GooglBill instance and maps completed product IDs to
 * follow-up work. PayInit creates the instance on first call and later only swaps in the current
 * Activity. The constructor connects at once, and a successful connection sets isConnected and
 * queries details for six in-app products. DoGGPay starts a purchase only when connected and the
 * product's details are held in skuMap. DoBillEvent turns a product ID into a price read from Util
 * and passes it to fbUtil.PurchaseEvent, and the three VIP products also set Util.vip to "1".
 * PayExit ends the client connection but keeps gBill.
 */
package com.net.meetu.classroot.util;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.net.meetu.redirect.resolverA.interface3.ServerCallTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayUtil {

    public static String PID_GOLD_99 = "gold99";
    public static String PID_GOLD_199 = "gold199";
    public static String PID_GOLD_299 = "gold299";
    public static String PID_VIP_280 = "vip280";
    public static String PID_VIP_580 = "vip580";
    public static String PID_VIP_980 = "vip980";

    static GooglBill gBill;

    /**
     * 支付事件初始化
     */
    public static void PayInit(Activity mContext) {
        if (gBill == null) {
            gBill = new GooglBill(mContext);
        } else {
            gBill.setmConntext(mContext);
        }
    }

    /**
     * Returns false if PayInit was never called; otherwise the result of GooglBill.DoPay.
     */
    public static boolean DoGGPay(Activity mContext, String PID) {
        boolean Ret = false;
        if (gBill != null) {
            Ret = gBill.DoPay(PID, mContext);
        }
        return Ret;
    }

    /**
     * 支付事件卸载
     */
    public static void PayExit() {
        // The client is nulled but gBill stays set, so a later PayInit only updates the Activity
        // instead of building a new client.
        if (gBill != null) {
            gBill.endConnection();
        }
    }

    /**
     * 支付成功后续回调
     */
    public static void DoBillEvent(String PID) {

        // An ID outside the six literals leaves -1, which matches no case below, so nothing is
        // recorded.
        int vitype = -1;
        switch (PID) {
            case "vip280":
                vitype = 0;
                break;
            case "vip580":
                vitype = 1;
                break;
            case "vip980":
                vitype = 2;
                break;
            case "gold99":
                vitype = 3;
                break;
            case "gold199":
                vitype = 4;
                break;
            case "gold299":
                vitype = 5;
                break;
        }
        BigDecimal mPrice = null;
        // Each price is a string in Util parsed with Integer.parseInt, so a non-integer value
        // throws NumberFormatException; e.g. "vip580" maps to 1 and reads Util.viptreeprice.
        switch (vitype) {
            case 0:
                mPrice = new BigDecimal(Integer.parseInt(Util.vipmothprice));
                fbUtil.PurchaseEvent(mPrice);
                Util.vip = "1";
                break;
            case 1:
                mPrice = new BigDecimal(Integer.parseInt(Util.viptreeprice));
                fbUtil.PurchaseEvent(mPrice);
                Util.vip = "1";
                break;
            case 2:
                mPrice = new BigDecimal(Integer.parseInt(Util.vipyearprice));
                fbUtil.PurchaseEvent(mPrice);
                Util.vip = "1";
                break;
            case 3:
                mPrice = new BigDecimal(Integer.parseInt(Util.gold99price));
                fbUtil.PurchaseEvent(mPrice);
                break;
            case 4:
                mPrice = new BigDecimal(Integer.parseInt(Util.gold199price));
                fbUtil.PurchaseEvent(mPrice);
                break;
            case 5:
                mPrice = new BigDecimal(Integer.parseInt(Util.gold299price));
                fbUtil.PurchaseEvent(mPrice);
                break;

        }
    }

    static public class GooglBill implements BillingClientStateListener, ServerCallTask.ServerCallback {
        BillingClient mBillingClient = null;
        public String CurrPID = "";
        Activity mConntext = null;
        boolean isConnected = false;
        /**
         * Double-brace initialisation builds an anonymous ArrayList subclass holding the six
         * product IDs sent in the details query.
         */
        List<String> skuList = new ArrayList<String>() {{
            add(PID_GOLD_99);
            add(PID_GOLD_199);
            add(PID_GOLD_299);
            add(PID_VIP_280);
            add(PID_VIP_580);
            add(PID_VIP_980);

        }};
        HashMap<String, SkuDetails> skuMap = new HashMap<>();

        public GooglBill(Activity mContext) {
            mConntext = mContext;
            // enablePendingPurchases is set before build, and purchase updates go to a
            // PurchaseUpdateListener given this object.
            mBillingClient = BillingClient.newBuilder(mContext)
                    .enablePendingPurchases().setListener(new PurchaseUpdateListener(this)).build();
            Connect();
        }

        public void setmConntext(Activity mConntext) {
            this.mConntext = mConntext;
        }

        public void Connect() {
            mBillingClient.startConnection(this);
        }

        /**
         * True means only that a PurchaseLauncher thread was started, not that the purchase
         * succeeded; false if not connected or the ID has no entry in skuMap.
         */
        public boolean DoPay(String PID, Activity mContext) {
            if (isConnected) {
                SkuDetails ThisPD = skuMap.get(PID);
                if (ThisPD != null) {
                    new Thread(new PurchaseLauncher(this, ThisPD, mContext)).start();
                    return true;

                }
            }
            return false;
        }

        /**
         * 支付完成后，与服务器通信后回调事件
         */
        @Override
        public void OnServerRsp(String OtherMsg) {
            Intent intent_trend = new Intent("2");
            mConntext.sendBroadcast(intent_trend);

        }

        public void endConnection() {
            if (null != mBillingClient) {
                mBillingClient.endConnection();
                mBillingClient = null;
            }
        }

        @Override
        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            // Any non-OK result starts a new connection at once, so setup is retried until it
            // succeeds.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                isConnected = true;
                querySkuDetail();
            } else {
                isConnected = false;
                Connect();
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            isConnected = false;
            Connect();
        }

        public void querySkuDetail() {
            SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
            // All six IDs are queried as INAPP; a SkuDetailsListener given this object receives
            // the result.
            skuDetailsParamsBuilder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            SkuDetailsListener mSklist = new SkuDetailsListener(this);
            mBillingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), mSklist);
        }

    }

    public interface OnPayCallPack {
        void OnOpenPayTmWebPage(String url, String data);
    }

}
