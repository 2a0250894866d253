/*
 * Hides the status and navigation bars of an Activity's or Dialog's window by setting immersive
 * sticky flags on its decor view; both public overloads share one window method.
 */
package com.valtavo.h5.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * 沉浸式全屏
 */
public class SystemUiUtils {
    /**
     * The LAYOUT_ flags let content extend under the bars; IMMERSIVE_STICKY makes bars revealed by
     * a swipe hide again by themselves.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private static SystemUiUtils instance;

    public static SystemUiUtils getInstance() {
        if (instance == null) {
            synchronized (SystemUiUtils.class) {
                if (instance == null) {
                    instance = new SystemUiUtils();
                }
            }
        }
        return instance;
    }

    public void hideSystemUi(Dialog dialog) {
        hideSystemUi(dialog.getWindow());
    }

    public void hideSystemUi(Activity activity) {
        hideSystemUi(activity.getWindow());
    }

    private void hideSystemUi(Window window) {
        // A null window is ignored.
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
        }
    }
}
