// 替身：极光推送 Android 客户端（cn.jiguang.sdk:jpush，Maven Central 无此包）。
// 只有本工程调用的成员；每次调用写日志（tag JPush）；注册 id 每次安装生成一次并保存。
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static final String SP_NAME = "jpush_stand_in";
    private static final String KEY_RID = "registration_id";

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode(" + debug + ")");
    }

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (!sp.contains(KEY_RID)) {
            // Unlike JPush, whose registration id comes from its server, this stub makes one
            // locally and contacts no server.
            sp.edit().putString(KEY_RID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        Log.d(TAG, "init() registrationId: " + sp.getString(KEY_RID, ""));
    }

    public static String getRegistrationID(Context context) {
        String rid = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_RID, "");
        Log.d(TAG, "getRegistrationID(): " + rid);
        return rid;
    }
}
