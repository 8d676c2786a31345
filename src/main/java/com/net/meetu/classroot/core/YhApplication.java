/*
 * Sets up the whole app once per process in onCreate. It creates the chat notification channel,
 * starts Firebase and push, location, vibration, both image loaders, the media picker and cropper,
 * and sound, then registers activity lifecycle callbacks and logs device details. Later calls
 * share state on this instance. getVideoCache builds one video proxy cache on first use and keeps
 * it, and getTopActivity reads the last entry of activityStack, which this class never fills
 * itself. Callers that pass a Context must pass one whose application context is this class.
 */
package com.net.meetu.classroot.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.os.Vibrator;

import androidx.annotation.RequiresApi;

import app.player.listener.impl.SoundPlayer;

import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.firebase.FirebaseApp;
import com.net.meetu.classroot.cache.CacheUtils;
import com.net.meetu.classroot.interface4.GlideImageLoader;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.interface4.UcropCropper;
import com.net.meetu.classroot.util.LocationService;
import com.net.meetu.classroot.util.fbUtil;
import com.net.meetu.net.push.fcm.PushNotifier;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class YhApplication extends Application {

    public LocationService locationService;
    public Vibrator vibrator;
    public static List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;
    private HttpProxyCacheServer videoCache;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Treats activityStack as a stack whose last element is the top, and returns null while the
     * list is empty.
     */
    public Activity getTopActivity() {
        if (activityStack.size() > 0) {
            return activityStack.get(activityStack.size() - 1);
        }

        return null;
    }
    ArrayList<Activity> activityStack = new ArrayList<Activity>();
    int activityCount = 0;

    // Marks the hidden API warning of the current ActivityThread as already shown
    private void disableHiddenApiWarning() {
        try {
            Constructor<?> constructor = Class.forName("android.content.pm.PackageParser$Package").
                    getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initStubs() {
    }

    private void initHooks() {
    }

    /**
     * Finds the running process whose pid matches this one and compares its name with the package
     * name. The default process carries the package name, so a secondary process such as one
     * ending in ":push" gives false. The result is also false when no entry has this pid.
     */
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid) {
                return getApplicationInfo().packageName.equals(info.processName);
            }
        }
        return false;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onCreate() {
        super.onCreate();

        fbUtil.Init(this);

        // NotificationChannel exists only from API 26. Notifications must use the id "chat" to
        // land in this high-importance channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel2("chat", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
        }

        PushNotifier.setContext(this);
        //推送：Firebase 按 strings.xml 里的 google_app_id 等初始化
        FirebaseApp.initializeApp(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18)
            builder.detectFileUriExposure();

        // Despite its name, this holds device facts, not memory figures: "Product Model:
        // <model>,<sdk>,<release>,1.0  ".
        String memoryInfo = "Product Model: " + android.os.Build.MODEL + "," + android.os.Build.VERSION.SDK + "," + android.os.Build.VERSION.RELEASE + ",1.0  ";

        LogDetect.log(LogDetect.DataType.specialType, "Memory: ", memoryInfo);

        locationService = new LocationService(getApplicationContext());
        vibrator = (Vibrator) getApplicationContext()
                .getSystemService(Context.VIBRATOR_SERVICE);

        initImageLoader(getApplicationContext());
        // The picker uses this one Glide-based loader for thumbnails and full images, and
        // UcropCropper for cropping.
        final GlideImageLoader loader = new GlideImageLoader();
        BoxingMediaLoader.getInstance().init(loader);
        BoxingCrop.getInstance().init(new UcropCropper());
        YhApplication.initImageLoader(getApplicationContext());
        SoundPlayer.init(getApplicationContext());
        // The callbacks object is kept in a field and gets this application, so it can reach the
        // instance's state.
        lifecycleCallbacks = new CustomActivityLifecycleCallbacks(this);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        initStubs();
        initHooks();
        // The context is passed inside a WeakReference, so the logger does not hold a strong
        // reference to the application.
        LogDetect.init(new WeakReference<Context>(this),"01198","sample_user");
        isMainProcess();

        disableHiddenApiWarning();
    }

    /**
     * Puts cached video files in the directory CacheUtils picks for this context.
     */
    private HttpProxyCacheServer buildVideoCache() {
        return new HttpProxyCacheServer.Builder(this)
                .cacheDirectory(CacheUtils.getCacheDirectory(this)).build();
    }

    /**
     * Builds the proxy lazily on the first call and returns the same instance afterwards. The cast
     * throws ClassCastException if the application is not a YhApplication.
     */
    public static HttpProxyCacheServer getVideoCache(Context context) {
        YhApplication application = (YhApplication) context.getApplicationContext();
        HttpProxyCacheServer proxy = application.videoCache;
        return proxy == null ? (application.videoCache = application.buildVideoCache()) : proxy;
    }

    /**
     * Uses 3 loader threads at priority 3, which is below normal. The disk cache is capped at 50
     * MB (52,428,800 bytes) and 100 files, each named by an MD5 hash. Weakly held memory bitmaps
     * can be reclaimed under pressure, and LIFO order loads the most recently requested image
     * first.
     */
    public static void initImageLoader(Context context) {

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory().threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .discCacheSize(50 * 1024 * 1024)// 50MB
                .discCacheFileCount(100) // 缓存一百张图片
                .memoryCache(new WeakMemoryCache())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * TargetApi only silences lint, so callers must check for API 26 themselves, as onCreate does.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel2(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }
}
