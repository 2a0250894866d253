/*
 * Holds custom permission name strings as constants in the nested permission class, so code can
 * refer to them by field instead of repeating the literal.
 */
package com.velmevik.nbyxszhxtap;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.example.h5sdkdemo.permission.JPUSH_MESSAGE";
        public static final String RECEIVE = "com.example.h5sdkdemo.permission.xenv.RECEIVE";
        public static final String RECEIVE_PERMISSION = "com.example.h5sdkdemo.gdt.qq.RECEIVE_PERMISSION";
        public static final String SEND_PERMISSION = "com.example.h5sdkdemo.gdt.qq.SEND_PERMISSION";
        public static final String TT_PANGOLIN = "com.example.h5sdkdemo.openadsdk.permission.TT_PANGOLIN";
    }
}
