/*
 * Shows centred, styled toast messages through static calls, using an application context that
 * init must set first. showShort and showLong both go through show, which reuses one shared Toast,
 * gives it a new view each time, and drops calls made within 200 ms of the last shown message.
 */
package com.ixtano.util.toast;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtano.util.common.SOCommonUtil;
import com.ixtano.util.device.SODensityUtil;

public class SOToastUtil {
    private static Context context;

    /**
     * Time of the last shown non-null message; starting at 0 means the first call is never
     * dropped.
     */
    private static long currentTime = 0;

    private static final String TAG = "SOToastUtil";

    private static Toast toast = null;

    private static void show(String msg, boolean isLong) {
        // A null message skips the shared toast and the throttle: a fresh empty long toast is
        // shown and currentTime stays unchanged.
        if (msg == null) {
            Toast.makeText(context, "", Toast.LENGTH_LONG).show();
        } else {
            // 200ms 内重复调用时忽略
            if (System.currentTimeMillis() - currentTime < 200) {
                return;
            }
            // Created once and reused, so a new message replaces the current one rather than
            // stacking.
            if (toast == null) {
                toast = Toast.makeText(context, "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            }
            toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            // Built anew on every call because setView below swaps the whole content.
            RelativeLayout mLayout = new RelativeLayout(context);
            mLayout.setAlpha(0.8f);
            mLayout.setBackgroundResource(SOCommonUtil.getRes4Dra(context, "xp_toast_show"));
            mLayout.setPadding(SODensityUtil.fromPxWidth(context, 20), SODensityUtil.fromPxWidth(context, 10), SODensityUtil.fromPxWidth(context, 20), SODensityUtil.fromPxWidth(context, 10));

            TextView mText = new TextView(context);
            mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SODensityUtil.fromPxWidth(context, 20));
            mText.setTextColor(Color.parseColor("#FFFFFF"));
            mText.setText(msg);


            RelativeLayout.LayoutParams textParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            mLayout.addView(mText, textParams1);
            toast.setView(mLayout);
            toast.setGravity(Gravity.CENTER, 0, 0);

            toast.show();
            currentTime = System.currentTimeMillis();
        }
    }


    public static void init(Context c) {
        // Holding the application context statically does not keep an activity alive.
        context = c.getApplicationContext();
    }

    public static void showShort(String msg) {
        show(msg, false);
    }

    public static void showLong(String msg) {
        show(msg, true);
    }

    public static void releaseToast() {
        if (toast != null) {
            toast.cancel();
            // Dropping the reference makes the next show create a new Toast.
            toast = null;
        }
    }
}
