/*
 * Singleton over one private SharedPreferences file named by Config.SDK_SP_NAME, storing Boolean
 * or String values and choosing the accessor by the runtime type of the value or default.
 */
package com.valtavo.h5.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtano.util.config.Config;

/**
 * SharedPreferences 缓存
 */
public class SPUtil {
    private static SPUtil instance;
    private SharedPreferences mSharedPreferences;

    private SPUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences(Config.SDK_SP_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SPUtil(context.getApplicationContext());
    }

    public static SPUtil getInstance() {
        // Null until init runs, so a get or put before then throws a NullPointerException.
        return instance;
    }

    /**
     * 按默认值的类型（Boolean 或 String）读取
     */
    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return mSharedPreferences.getBoolean(key, (Boolean) defaultValue);
        }
        // Any non-Boolean default, null included, is read as a String: get(key, true) reads a
        // boolean, and get(key, "") reads a string.
        return mSharedPreferences.getString(key, (String) defaultValue);
    }

    /**
     * 按值的类型保存
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
