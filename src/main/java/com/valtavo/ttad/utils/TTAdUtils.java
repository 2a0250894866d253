/*
 * Lazily created singleton that reads the app id from the manifest meta-data and holds one shared
 * TTAdModel set by callers.
 */
package com.valtavo.ttad.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.valtavo.ttad.model.TTAdModel;

public class TTAdUtils {
    private static final String TAG = TTAdUtils.class.getName();

    private static TTAdUtils instance;
    /**
     * Static, so the model belongs to the class rather than to the instance returned by
     * getInstance.
     */
    private static TTAdModel mTTAdModel;

    public static TTAdUtils getInstance() {
        if (instance == null) {
            synchronized (TTAdUtils.class) {
                // Checked again inside the lock so a thread that waited does not create a second
                // instance.
                if (instance == null) {
                    instance =  new TTAdUtils();
                }
            }
        }

        return instance;
    }

    /**
     * 从 manifest 的 meta-data 中获取 TTAd appId，失败时返回空串
     */
    public String getTTAdAppId(Context context) {
        String ttAppId = "";
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing metaData bundle or key throws here and falls to the catch; toString turns
            // non-string values such as numbers into text.
            ttAppId = ai.metaData.get("xp_ttad_appid").toString();

        } catch (Exception e) {
            Log.d(TAG, "获取 TTAd appId id 出错 " + e.getMessage());
        }

        if (TextUtils.isEmpty(ttAppId)) {
            Log.d(TAG, "--------TTAd appId NULL---------");
        }

        return ttAppId;
    }

    public TTAdModel getTTAdModel() {
        return mTTAdModel;
    }

    public void setTTAdModel(TTAdModel ttAdModel) {
        mTTAdModel = ttAdModel;
    }
}
