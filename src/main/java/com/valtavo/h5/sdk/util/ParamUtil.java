/*
 * Reads on/off switches and ids for the BaiDu, KS and UC channels from the app's manifest
 * meta-data into static fields through loadConfig, and exposes them by getter.
 */
package com.valtavo.h5.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ixtano.util.log.SOLogUtil;

/**
 * 从 manifest 的 meta-data 读取各渠道上报参数
 */
public class ParamUtil {
    private static final String TAG = ParamUtil.class.getName();

    /**
     * Until loadConfig runs, each flag is false and each string getter returns null.
     */
    private static boolean mIsUseBaiDu;
    private static String mBDActionSetID;
    private static String mBDAppSecretKey;

    private static boolean mIsUseKS;
    private static String mKSAppId;
    private static String mKSAppName;
    private static String mKSAppChannel;

    private static boolean mIsUseUC;
    private static String mUCAppId;
    private static String mUCAppName;
    private static String mUCAppChannel;

    public static void loadConfig(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // An app with no meta-data at all gets an empty Bundle, so every flag reads false and
            // every string "" instead of failing.
            Bundle metaData = ai.metaData == null ? new Bundle() : ai.metaData;
            // getBoolean gives false for a missing key or a non-boolean value, so a channel stays
            // off unless it is declared as true.
            mIsUseBaiDu = metaData.getBoolean("xp_use_baidu");
            mBDActionSetID = getString(metaData, "xp_bd_action_set_id");
            mBDAppSecretKey = getString(metaData, "xp_bd_app_secret_key");
            mIsUseKS = metaData.getBoolean("xp_use_ks");
            mKSAppId = getString(metaData, "xp_ks_app_id");
            mKSAppName = getString(metaData, "xp_ks_app_name");
            mKSAppChannel = getString(metaData, "xp_ks_app_channel");
            mIsUseUC = metaData.getBoolean("xp_use_uc");
            mUCAppId = getString(metaData, "xp_uc_app_id");
            mUCAppName = getString(metaData, "xp_uc_app_name");
            mUCAppChannel = getString(metaData, "xp_uc_app_channel");
        } catch (Exception e) {
            SOLogUtil.e(TAG, "loadConfig() " + e.getMessage());
        }
    }

    /**
     * 数字形式的 meta-data 读出为 Integer，统一转为字符串
     */
    private static String getString(Bundle metaData, String key) {
        // Any stored type is turned into text: a value 12345 comes back as "12345", true as
        // "true", and a missing key as "".
        Object value = metaData.get(key);
        return value == null ? "" : value.toString();
    }

    public static boolean isUseBaiDu() {
        return mIsUseBaiDu;
    }

    public static String getBDActionSetID() {
        return mBDActionSetID;
    }

    public static String getBDAppSecretKey() {
        return mBDAppSecretKey;
    }

    public static boolean isUseKS() {
        return mIsUseKS;
    }

    public static String getKSAppId() {
        return mKSAppId;
    }

    public static String getKSAppName() {
        return mKSAppName;
    }

    public static String getKSAppChannel() {
        return mKSAppChannel;
    }

    public static boolean isUseUC() {
        return mIsUseUC;
    }

    public static String getUCAppId() {
        return mUCAppId;
    }

    public static String getUCAppName() {
        return mUCAppName;
    }

    public static String getUCAppChannel() {
        return mUCAppChannel;
    }
}
