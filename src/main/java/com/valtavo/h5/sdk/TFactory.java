package com.valtavo.h5.sdk;

/**
 * 按类名反射创建 SDK 实例
 */
public class TFactory {

    /**
     * @param className 类全名
     * @return 新实例，类不存在时返回 null
     */
    public static Object newInstance(String className) {
        // Any exception from loading or instantiating, not only a missing class, yields null, so
        // callers must null-check the result.
        try {
            // Needs a public no-argument constructor on the named class.
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
