/*
 * Runs on every Firebase message, ignores the payload and calls handlePush. handlePush reloads the
 * user fields from the "activity" SharedPreferences into Util statics and starts a token refresh.
 * While PushNotifier's unread count is 0, it also runs a one-time startup: a VIP status request, a
 * StartupTask thread, setting the count to 1, an IM login if no manager exists, and AutoMessage.
 * PushNotifier.setContext must have run first, because handlePush reads PushNotifier.context
 * directly.
 */
package com.net.meetu.net.push.fcm;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import chat.login.ImManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.AutoMessage;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.StartupTask;

import org.json.JSONObject;

public class FcmFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FCMPUSH";
    private SharedPreferences preferences;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        Log.v(TAG, "onMessageReceived From: " + message.getFrom());
        // Only the sender is logged; the message contents are not read anywhere.
        handlePush();
    }

    public void handlePush() {
        Log.v(TAG, "onMessageReceived Entry");
        // Throws NullPointerException if PushNotifier.context was never set. Mode 0 is
        // Context.MODE_PRIVATE.
        preferences = PushNotifier.context.getSharedPreferences("activity", 0);
        // userid falls back to "0" when the key is absent; the other strings fall back to "" and
        // paybalance to false.
        Util.userid = preferences.getString("userid", "0");
        Util.iszhubo = preferences.getString("iszhubo", "");
        Util.gender = preferences.getString("gender", "");
        Util.nickname = preferences.getString("nickname", "");
        Util.headpic = preferences.getString("headpic", "");
        Util.isPayBalance = preferences.getBoolean("paybalance", false);
        Log.v(TAG, "onMessageReceived 222: ");
        // Runs on every push, whether or not the startup block below runs.
        PushNotifier.startTokenRefresh();
        // The unread count works as a once-per-process flag here: 0 runs the startup block, and
        // setting it to 1 at the end stops later pushes from repeating it. Because the field is
        // static, it starts at 0 again in a new process.
        if (PushNotifier.getUnreadCount() == 0) {
            PushNotifier.requestVipStatus();
            StartupTask setService = new StartupTask(PushNotifier.context);
            new Thread(setService.runnable).start();
            LogDetect.log(LogDetect.DataType.specialType, TAG, "app完全杀死后，收到的push:");
            PushNotifier.setUnreadCount(1);
            // Built from the Util values just loaded. If put throws, the error is logged and login
            // still gets whatever fields were already added.
            JSONObject userObj = new JSONObject();
            try {
                userObj.put("id", Util.userid);
                userObj.put("nickname", Util.nickname);
                userObj.put("photo", Util.headpic);
            } catch (Exception e) {
                LogDetect.log(LogDetect.DataType.specialType,
                        "login---e-------:", e);
            }
            // An existing manager is reused without logging in again.
            if (Util.imManager == null) {
                Util.imManager = new ImManager();
                Util.imManager.login(userObj, getApplicationContext());
            }
            Log.v(TAG, "onMessageReceived 33333: ");
            AutoMessage.startAutoMessage(PushNotifier.context);
        }
        Log.v(TAG, "onMessageReceived 44444: " + PushNotifier.getUnreadCount());
    }

    @Override
    public void onNewToken(@NonNull String value) {
        // The new token is only logged here; it is sent to the server through
        // PushNotifier.startTokenRefresh.
        Log.v(TAG, value);
        super.onNewToken(value);
    }
}
