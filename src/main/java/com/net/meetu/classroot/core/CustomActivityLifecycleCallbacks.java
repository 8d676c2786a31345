package com.net.meetu.classroot.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

//记录活动的 Activity 栈与前台数量，供 getTopActivity 使用
public class CustomActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final YhApplication application;

    public CustomActivityLifecycleCallbacks(YhApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        application.activityStack.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        application.activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        application.activityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        application.activityStack.remove(activity);
    }
}
