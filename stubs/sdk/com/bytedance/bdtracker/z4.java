// 替身：字节 AppLog 的 OAID 加载类（Maven Central 无此包；原名经混淆）。每次调用写日志（tag AppLog）。
// OAID 是设备值：替身每次安装生成一个并保存；加载后才注册的监听也会收到。
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bytedance.applog.IOaidObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class z4 {
    private static final String TAG = "AppLog";
    private static final List<IOaidObserver> sObservers = new ArrayList<>();
    private static IOaidObserver.Oaid sOaid;

    private final Context mContext;

    public z4(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 加载 OAID 并通知监听
     */
    public void a() {
        SharedPreferences sp = mContext.getSharedPreferences("device_oaid", Context.MODE_PRIVATE);
        if (!sp.contains("oaid")) {
            sp.edit().putString("oaid", UUID.randomUUID().toString()).apply();
        }
        sOaid = new IOaidObserver.Oaid(sp.getString("oaid", ""));
        Log.d(TAG, "oaid loaded: " + sOaid.id);
        for (IOaidObserver observer : sObservers) {
            observer.onOaidLoaded(sOaid);
        }
    }

    /**
     * 注册监听
     */
    public static void a(IOaidObserver observer) {
        sObservers.add(observer);
        if (sOaid != null) {
            observer.onOaidLoaded(sOaid);
        }
    }
}
