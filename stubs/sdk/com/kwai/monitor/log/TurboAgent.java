// 替身：快手 Turbo 上报 SDK（Maven Central 无此包）。只有本工程调用的成员，每次调用写日志（tag TurboAgent）。
package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

public class TurboAgent {
    private static final String TAG = "TurboAgent";
    private static TurboConfig sConfig;

    public static void init(TurboConfig config) {
        sConfig = config;
        Log.d(TAG, "init() appId: " + config.appId + ", appName: " + config.appName + ", channel: " + config.appChannel);
    }

    public static void onAppActive() {
        Log.d(TAG, "onAppActive() oaid: " + (sConfig == null ? null : sConfig.oaidProxy.getOAID()));
    }

    public static void onRegister() {
        Log.d(TAG, "onRegister()");
    }

    public static void onPay(double money) {
        Log.d(TAG, "onPay(" + money + ")");
    }

    public static void onNextDayStay() {
        Log.d(TAG, "onNextDayStay()");
    }

    public static void onPagePause(Activity activity) {
        Log.d(TAG, "onPagePause(" + activity.getClass().getSimpleName() + ")");
    }

    public static void onPageResume(Activity activity) {
        Log.d(TAG, "onPageResume(" + activity.getClass().getSimpleName() + ")");
    }
}
