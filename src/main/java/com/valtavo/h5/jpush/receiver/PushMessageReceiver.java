/*
 * Handles a tap on a push notification by starting the activity class held in the static
 * IntentClass; if none is set, the tap is only logged.
 */
package com.valtavo.h5.jpush.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

/*
 * 极光推送消息接收
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = PushMessageReceiver.class.getName();

    /**
     * 点击通知跳转的页面
     */
    public static Class<?> IntentClass;

    @Override
    public void onNotifyMessageOpened(Context context, Intent intent) {
        Log.d(TAG, "onNotifyMessageOpened(): " + IntentClass);
        if (IntentClass != null) {
            Intent start = new Intent(context, IntentClass);
            // Starting an activity from the receiver's non-Activity context needs a new task.
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(start);
        }
    }
}
