/*
 * Sets up process-wide services at app start: onCreate initializes LogDetect, logs device details,
 * keeps the system Vibrator in a public field and configures the shared ImageLoader. The image
 * setup is static, so any Context can call it.
 */
package com.net.meetu.redirect.resolverC.core;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.net.meetu.classroot.interface4.LogDetect;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.lang.ref.WeakReference;

public class YhApplicationC extends Application {
	public Vibrator vibrator;

	@Override
	public void onCreate() {
		super.onCreate();
		// Called before the first LogDetect.log below, with the application wrapped in a
		// WeakReference.
		LogDetect.init(new WeakReference<Context>(this), "01158", "vliao"); //上报日志类
		// Example: model X, SDK 28, release 9 gives "Product Model: X,28,9,1.0  "; the double 1.0
		// becomes the text 1.0.
		String msg = "Product Model: " + android.os.Build.MODEL + ","
				+ android.os.Build.VERSION.SDK + ","
				+ android.os.Build.VERSION.RELEASE + "," + 1.0 + "  ";
		LogDetect
				.log(LogDetect.DataType.specialType, "Memory: ", msg);
        vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);//震动
		initImageLoader(getApplicationContext());//图片加载库

	}

	@SuppressWarnings("deprecation")
	public static void initImageLoader(Context context) {

		// Three loader threads at NORM_PRIORITY - 2, that is 5 - 2 = 3; up to 100 disk files with
		// MD5 names; a weak-reference memory cache; newest requests served first (LIFO).
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory()
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.discCacheFileCount(100)
				.memoryCache(new WeakMemoryCache())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}
}
