// 替身：UC Gism 上报 SDK（Maven Central 无此包）。只有本工程调用的成员，每次调用写日志（tag GismSDK）。
// OAID 是设备值：替身每次安装生成一个并保存。
package com.gism.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.gism.sdk.callback.onOaidGetCallback;
import com.gism.sdk.event.GismEvent;

import java.util.UUID;

public class GismSDK {
    private static final String TAG = "GismSDK";
    private static GismConfig sConfig;

    public static void init(GismConfig config) {
        sConfig = config;
        Log.d(TAG, "init() appID: " + config.appID + ", appName: " + config.appName + ", channel: " + config.appChannel);
    }

    public static void debug() {
        Log.d(TAG, "debug()");
    }

    public static void getOaid(onOaidGetCallback callback) {
        if (sConfig == null) {
            Log.d(TAG, "getOaid() before init");
            return;
        }
        SharedPreferences sp = sConfig.application.getSharedPreferences("device_oaid", Context.MODE_PRIVATE);
        if (!sp.contains("oaid")) {
            sp.edit().putString("oaid", UUID.randomUUID().toString()).apply();
        }
        Log.d(TAG, "getOaid(): " + sp.getString("oaid", ""));
        callback.onOaidGet(sp.getString("oaid", ""));
    }

    public static void onLaunchApp() {
        Log.d(TAG, "onLaunchApp()");
    }

    public static void onExitApp() {
        Log.d(TAG, "onExitApp()");
    }

    public static void onEvent(GismEvent event) {
        Log.d(TAG, "onEvent(" + event + ")");
    }
}
