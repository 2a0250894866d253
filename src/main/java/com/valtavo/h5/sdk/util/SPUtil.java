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
        return instance;
    }

    /**
     * 按默认值的类型读取
     */
    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return mSharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mSharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mSharedPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mSharedPreferences.getFloat(key, (Float) defaultValue);
        }
        return mSharedPreferences.getString(key, (String) defaultValue);
    }

    /**
     * 按值的类型保存
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
