/*
 * Derives pixel sizes from the current screen's display metrics, either as fractions of the
 * shorter side or by scaling from a 720-pixel-wide design.
 */
package com.ixtano.util.device;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具类
 */
public class SODensityUtil {
    /**
     * 设计稿宽度（像素）
     */
    private static final int DESIGN_WIDTH = 720;

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * 以屏幕短边为基准计算宽高
     *
     * @param w 宽占短边的比例
     * @param h 高占短边的比例
     * @return int[]{宽, 高}
     */
    public static int[] getDevicesWHPercent(Context context, double w, double h) {
        // The shorter side gives the same result in either orientation: on 1080x2340 with w=0.8
        // and h=0.5 this returns {864, 540}, truncated.
        int side = Math.min(getScreenWidth(context), getScreenHeight(context));
        return new int[]{(int) (side * w), (int) (side * h)};
    }

    /**
     * 设计稿尺寸按屏幕宽度缩放
     */
    public static int fromPxWidth(Context context, int px) {
        // Multiplying before dividing keeps precision: 100 on a 1080-wide screen gives
        // 100*1080/720 = 150.
        return px * getScreenWidth(context) / DESIGN_WIDTH;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
