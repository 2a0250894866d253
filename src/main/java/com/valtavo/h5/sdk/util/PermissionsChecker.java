/*
 * Tests whether WRITE_EXTERNAL_STORAGE is granted to the app.
 */
package com.valtavo.h5.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 权限检查
 */
public class PermissionsChecker {
    private Context mContext;

    public PermissionsChecker(Context context) {
        // Keeps only the application context, so a checker built from an Activity does not hold on
        // to it.
        this.mContext = context.getApplicationContext();
    }

    /**
     * 是否缺少存储权限
     */
    public boolean lackStoragePermission() {
        return mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }
}
