// 替身：极光推送的消息接收基类（cn.jiguang.sdk:jpush，Maven Central 无此包）。
// 收到“通知被点击”广播时交给 onNotifyMessageOpened。
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("JPush", "onReceive(): " + intent.getAction());
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotifyMessageOpened(context, intent);
        }
    }

    public void onNotifyMessageOpened(Context context, Intent intent) {
    }
}
