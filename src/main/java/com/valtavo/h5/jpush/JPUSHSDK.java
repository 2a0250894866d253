/*
 * Wraps the JPush calls the app needs. init turns on debug logging and then starts the SDK with
 * the given activity. setJGIntentClass records which page a notification click opens, and
 * getRegistrationID returns the device's registration id.
 */
package com.valtavo.h5.jpush;

import android.app.Activity;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.valtavo.h5.jpush.receiver.PushMessageReceiver;

/*
 * 极光推送配置类
 */
public class JPUSHSDK {
    private static final String TAG = JPUSHSDK.class.getName();

    /**
     * @name: 初始化极光推送
     * @param {activity}
     */
    public void init(Activity activity) {
        Log.d(TAG, "init()");
        // true: debug模式
        JPushInterface.setDebugMode(true);
        JPushInterface.init(activity);
    }

    /**
     * @name: 设置极光intent跳转页面
     * @param {tClass:需要点击通知跳转的页面}
     */
    public void setJGIntentClass(Class<?> tClass) {
        Log.d(TAG, "setJGIntentClass(): " + tClass);
        // The target is a static field on the receiver, so it is shared by all instances, and the
        // class set by the most recent call applies.
        PushMessageReceiver.IntentClass = tClass;
    }

    /**
     * @name: 获取注册id
     * @param {activity}
     * @return: value:registrationId
     */
    public String getRegistrationID(Activity activity) {
        String registrationId = JPushInterface.getRegistrationID(activity);
        Log.d(TAG, "getRegistrationID(): " + registrationId);
        return registrationId;
    }
}
