// 替身：百度 ocpc 行为上报 SDK（Maven Central 无此包）。只有本工程调用的成员，每次调用写日志（tag BaiduAction）。
package com.baidu.mobads.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Arrays;

public class BaiduAction {
    private static final String TAG = "BaiduAction";

    /**
     * The Baidu SDK sets up reporting here; this stub ignores the context and the secret key, and
     * like every method here it only logs.
     */
    public static void init(Context context, String actionSetId, String appSecretKey) {
        Log.d(TAG, "init() actionSetId: " + actionSetId);
    }

    public static void setActivateInterval(Context context, int days) {
        Log.d(TAG, "setActivateInterval(" + days + ")");
    }

    public static void setPrintLog(boolean printLog) {
        Log.d(TAG, "setPrintLog(" + printLog + ")");
    }

    public static void setPrivacyStatus(int status) {
        Log.d(TAG, "setPrivacyStatus(" + status + ")");
    }

    public static void enableClip(boolean enable) {
        Log.d(TAG, "enableClip(" + enable + ")");
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult(" + requestCode + ", " + Arrays.toString(permissions) + ", " + Arrays.toString(grantResults) + ")");
    }

    public static void logAction(String type) {
        Log.d(TAG, "logAction(" + type + ")");
    }

    public static void logAction(String type, JSONObject param) {
        Log.d(TAG, "logAction(" + type + ", " + param + ")");
    }
}
