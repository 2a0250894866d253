/*
 * Keeps one process-wide list of activities so that all of them can be closed together. The lazily
 * created singleton owns the list. addActivity appends to it, and finishAll finishes each live
 * activity that is not already finishing, then empties the list.
 */
package com.valtavo.h5.sdk.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理
 */
public class ActivityUtils {
    private static ActivityUtils instance;
    /**
     * Weak references let a destroyed activity be garbage-collected; entries are removed only by
     * finishAll.
     */
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    public static ActivityUtils getInstance() {
        if (instance == null) {
            synchronized (ActivityUtils.class) {
                if (instance == null) {
                    instance = new ActivityUtils();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(new WeakReference<>(activity));
    }

    /**
     * 关闭所有未关闭的 Activity
     */
    public void finishAll() {
        for (WeakReference<Activity> reference : mActivities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
