/*
 * Application subclass that sets up process-wide services when the app starts: logging, a vibrator
 * handle, the Universal Image Loader and the sound player. onCreate initialises LogDetect first,
 * so the device-info line logged right after has somewhere to go. It then builds the image loader
 * configuration through the static initImageLoader and finishes with SoundPlayer.
 */
package com.net.meetu.redirect.resolverA.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import app.player.listener.impl.SoundPlayer;

import com.net.meetu.classroot.interface4.LogDetect;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.lang.ref.WeakReference;

public class YhApplicationA extends Application {

    public Vibrator vibrator;

    public static void initImageLoader(Context context) {

        ImageLoaderConfiguration config;

        // Uses three loader threads below normal priority, a disk cache capped at 100 files with
        // MD5 file names and a weakly referenced memory cache. LIFO order makes the most recently
        // requested images load first.
        config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)//线程池内加载的数量
                .denyCacheImageMultipleSizesInMemory()//不缓存多种图片到内存
                .threadPriority(Thread.NORM_PRIORITY - 2)//设置当前线程优先级
                .denyCacheImageMultipleSizesInMemory()//不允许图片分多个尺寸缓存到内存
                .discCacheFileNameGenerator(new Md5FileNameGenerator())//将保存的时候的URI名称用MD5加密
                .discCacheFileCount(100)//最大缓存数目
                .memoryCache(new WeakMemoryCache())//设置弱引用作为内存缓存
                .tasksProcessingOrder(QueueProcessingType.LIFO)//设置图片下载和显示的工作队列排序
                .build();//配置完成
        // ImageLoader is a singleton, and it must be initialised before any image is displayed
        // through it.
        ImageLoader.getInstance().init(config);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialised before anything else, so the device-info log call below can write through
        // LogDetect.
        LogDetect.init(new WeakReference<Context>(this), "01158", "miyuan");

        String infoString = "Product Model: " +Build.MODEL+","+ Build.VERSION.SDK+","+ Build.VERSION.RELEASE+",1.0  ";

        LogDetect.log(LogDetect.DataType.specialType, "Memory: ", infoString);

        vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);

        initImageLoader(getApplicationContext());

        SoundPlayer.init(getApplicationContext());
    }
}
