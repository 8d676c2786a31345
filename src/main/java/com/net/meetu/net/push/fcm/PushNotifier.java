/*
 * Static helper holding process-wide notification state (context, id counter, unread counts, VIP
 * handler) and building chat notifications. showNewMessageNotification and showTextNotification
 * post each call under a new id. showChatNotification reuses a single id after its first call, so
 * later chat messages replace that notification. loadAvatarAndNotify reaches showChatNotification
 * asynchronously through NotificationImageListener. requestVipStatus and startTokenRefresh start
 * threads whose results arrive at VipPriceHandler and FcmTokenListener.
 */
package com.net.meetu.net.push.fcm;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.adapter.TeamRequest;
import app.chat.db.SessionDao;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.splashactivity;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Session;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PushNotifier {
    private static final String TAG = "FCMUnits";
    /**
     * Shared id counter starting at 0; the three show methods advance it differently.
     */
    public static int notificationId;
    /**
     * Only accessed through get/setUnreadCount; FcmFirebaseMessagingService uses it as a 0/1
     * startup flag.
     */
    private static int unreadCount;
    /**
     * Recomputed from the session table on each showChatNotification call.
     */
    public static int unreadMessageCount;
    private static DisplayImageOptions displayOptions;
    public static Context context;
    /**
     * VIP状态回调处理
     */
    public static Handler vipHandler = new VipPriceHandler();


    public static int getUnreadCount() {
        return unreadCount;
    }

    /**
     * A new SimpleDateFormat is made for each call, so no formatter is shared between threads. It
     * uses the default locale and time zone; at 14:05, "HH:mm" gives "14:05".
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTime(java.util.Date date,
                                    String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        String str = dateFormat.format(date);
        return str;
    }

    public static void setUnreadCount(int unreadCount) {
        PushNotifier.unreadCount = unreadCount;
    }

    public static void setContext(Context context) {
        PushNotifier.context = context;
    }

    /**
     * Shows a custom RemoteViews layout for both the normal and the big view (API above 16);
     * tapping it opens splashactivity.
     */
    public static void showNewMessageNotification(Context context, String content, String userName) {
        Log.v("FCMPUSH",
                "showNotifictionIcon00:" + userName);
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(context, "chat");
        RemoteViews mRemoteView = new RemoteViews(context.getPackageName(), R.layout.notify_remoteview_01198temp);
        Intent mIntent = new Intent(context, splashactivity.class);
        mNotifyBuilder.setAutoCancel(true);
        mNotifyBuilder.setSmallIcon(R.mipmap.quyan_logo);
        // Priority 1 is NotificationCompat.PRIORITY_HIGH.
        mNotifyBuilder.setPriority(1);
        mNotifyBuilder.setTicker((CharSequence) "新的消息");
        mNotifyBuilder.setContent(mRemoteView);
        if (Build.VERSION.SDK_INT > 16) {
            mNotifyBuilder.setCustomBigContentView(mRemoteView);
        }
        // Request code 0 and the same target give every notification here one PendingIntent
        // identity; FLAG_CANCEL_CURRENT replaces it on each post.
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        mNotifyBuilder.setContentIntent(mPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Post-increment: the first call uses id 0, and each call gets a new id, so these
        // notifications stack.
        mNotificationManager.notify(notificationId++, mNotifyBuilder.build());
    }

    public static void showChatNotification(Context context, String content, String userName, Bitmap iconBitmap, int type) {
        // Sums every session's unread count; for example "2" and "1" give 3. A non-numeric count
        // throws NumberFormatException.
        List<Session> unReadCountList = new SessionDao(context)
                .querySessions(Util.userid);
        unreadMessageCount = 0;
        for (Session item : unReadCountList) {
            unreadMessageCount = unreadMessageCount
                    + Integer.parseInt(item.getNotReadCount());
        }
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(context, "chat");
        RemoteViews mRemoteView = new RemoteViews(context.getPackageName(), R.layout.notify_remoteview_01198);
        // Summary view: used once a chat notification has been posted (id not 0) and the total is
        // at least 2. The text becomes the formatted count, for example msg_bar_tips with 3. The
        // app name and logo replace the sender, and the gender_age and height views are hidden.
        if (notificationId != 0 && unreadMessageCount >= 2) {
            String tipText;
            if (unreadMessageCount == 1) {
                tipText = context.getResources().getString(R.string.msg_bar_one_tips);
            } else {
                tipText = String.format(context.getResources().getString(R.string.msg_bar_tips), unreadMessageCount);
            }
            content = tipText;


            mRemoteView.setTextViewText(R.id.user_name,
                    context.getResources().getText(R.string.app_name));
            mRemoteView.setImageViewBitmap(R.id.user_head,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.quyan_logo));
            mRemoteView.setViewVisibility(R.id.gender_age,
                    View.GONE);
            mRemoteView.setViewVisibility(R.id.height,
                    View.GONE);

        } else {
            // Per-message view: type 1 shows the image label, type 2 the voice label, and any
            // other type shows the text prefixed with ":". The sender's avatar and name are shown.
            if (type == 1) {
                content = "[" + context.getResources().getString(R.string.image_txt) + "]";
            } else if (type == 2) {
                content = "[" + context.getResources().getString(R.string.voice_txt) + "]";
            } else {
                content = ":" + content;
            }
            mRemoteView.setImageViewBitmap(R.id.user_head, iconBitmap);
            mRemoteView.setTextViewText(R.id.user_name, userName);
            mRemoteView.setViewVisibility(R.id.gender_age, View.VISIBLE);
            mRemoteView.setViewVisibility(R.id.height, View.VISIBLE);
        }
        // Timestamp is the moment the notification is built, not when the message was sent.
        mRemoteView.setTextViewText(R.id.tv_time, formatTime(new Date(),
                "HH:mm"));
        mRemoteView.setTextViewText(R.id.content, content);
        Intent mIntent = new Intent(
                context, splashactivity.class);
        mNotifyBuilder.setAutoCancel(true);
        mNotifyBuilder.setSmallIcon(R.mipmap.quyan_logo);
        mNotifyBuilder.setPriority(1);
        mNotifyBuilder.setTicker((CharSequence) context.getResources().getString(R.string.new_message));
        mNotifyBuilder.setContent(mRemoteView);
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        mNotifyBuilder.setContentIntent(mPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first chat notification moves the id from 0 to 1. Later calls post under the same
        // id, so the notification updates in place instead of stacking.
        if (notificationId == 0)
            mNotificationManager.notify(++notificationId,
                    mNotifyBuilder.build());
        else
            mNotificationManager.notify(notificationId,
                    mNotifyBuilder.build());
    }

    /**
     * Returns at once; the notification appears only when the image load finishes or fails.
     */
    public static void loadAvatarAndNotify(Context context, String content, String userName, String photoUrl, int type) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.loadImage(photoUrl, displayOptions, new NotificationImageListener(context, content, userName,type));
    }


    /**
     * The user id fills both argument slots. The result reaches vipHandler, where VipPriceHandler
     * acts only on what 206.
     */
    public static void requestVipStatus() {
        String action = "vipstatus";
        String[] token = new String[]{Util.userid, Util.userid};
        TeamRequest vipRequest = new TeamRequest(action, token, vipHandler);
        new Thread(vipRequest.taskRunner.get()).start();
    }

    /**
     * 文本消息提示
     */
    public static void showTextNotification(Context context, String content, String userName) {
        // Uses the standard template instead of RemoteViews. For example, userName "u1" and
        // content "hi" show "【u1】:hi".
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context, "chat");
        Intent mIntent = new Intent(
                context, splashactivity.class);
        notifyBuilder.setAutoCancel(true);
        notifyBuilder.setSmallIcon(R.mipmap.quyan_logo);
        notifyBuilder.setPriority(1);
        notifyBuilder.setTicker((CharSequence) "新的消息");
        notifyBuilder.setContentText("【" + userName + "】:" + content);
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        notifyBuilder.setContentIntent(mPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Post-increment gives each text notification its own id, so they stack.
        mNotificationManager.notify(notificationId++, notifyBuilder.build());
    }

    /**
     * The thread only starts the Firebase request; the result comes back asynchronously in
     * FcmTokenListener.
     */
    public static void startTokenRefresh() {
        FcmTokenRunnable pushTokenRefreshTask = new FcmTokenRunnable();
        new Thread(pushTokenRefreshTask).start();
    }
}
