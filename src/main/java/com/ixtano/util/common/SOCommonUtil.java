/*
 * Context helpers: a null check, and a drawable id looked up by name in the app's package, which
 * is 0 when none matches.
 */
package com.ixtano.util.common;

import android.content.Context;

/**
 * 通用工具类
 */
public class SOCommonUtil {

    public static boolean hasContext(Context context) {
        return context != null;
    }

    /**
     * 按名称获取 drawable 资源 id
     */
    public static int getRes4Dra(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
