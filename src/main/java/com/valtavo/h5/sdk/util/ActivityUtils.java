package com.valtavo.h5.sdk.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理
 */
public class ActivityUtils {
    private static ActivityUtils instance;
    private final List<Activity> mActivities = new ArrayList<>();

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
        mActivities.add(activity);
    }

    /**
     * 关闭所有未关闭的 Activity
     */
    public void finishAll() {
        for (Activity activity : mActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
