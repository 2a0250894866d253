/*
 * Builds a centred confirmation panel: a prompt text above a row of two equal-width buttons,
 * cancel on the left and confirm on the right. init() sizes the panel from the shorter screen side
 * and sizes text and margins from the base layout's mDevicesWHPercent values. It sets
 * RelativeLayout.LayoutParams with CENTER_IN_PARENT on itself, and that centring applies only
 * inside a RelativeLayout parent. Each button forwards its click, with the clicked view, to the
 * ExitViewCallback. The callback is read at click time, so setCallBack() may come before or after
 * init().
 */
package com.valtavo.h5.sdk.ui.game.def;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtano.util.device.SODensityUtil;
import com.valtavo.h5.sdk.ui.game.BaseLinearLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.callback.ExitViewCallback;
import com.valtavo.h5.sdk.util.H5Utils;

public class ExitView extends BaseLinearLayout {
    /**
     * Null until setCallBack() is called; button clicks are ignored while it is null.
     */
    private ExitViewCallback mExitViewCallBack;

    public ExitView(Context context) {
        super(context, BaseSize.XP);
    }

    public ExitView(Context context, AttributeSet attrs) {
        super(context, attrs, BaseSize.XP);
    }

    public ExitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.XP);
    }

    @Override
    public LinearLayout init() {
        setGravity(Gravity.CENTER_HORIZONTAL);

        setBackgroundResource(H5Utils.selectFindRes(mContext, "drawable", "xp_round_bg_white"));
        setOrientation(VERTICAL);

        LayoutParams layoutParams;
        int iLayoutViewHeight;
        int iLayoutViewWidth;
        int iDialogHeight = SODensityUtil.getScreenHeight(mContext);
        int iDialogWidth = SODensityUtil.getScreenWidth(mContext);

        // sizes are based on the shorter screen side
        if (iDialogHeight > iDialogWidth) {
            iLayoutViewHeight = iDialogWidth;
        } else {
            iLayoutViewHeight = iDialogHeight;
        }
        // The width must be computed before the next line overwrites iLayoutViewHeight. Example:
        // on a 1080 by 1920 screen the shorter side is 1080, giving (int)(1080*0.789)=852 wide and
        // (int)(1080*0.36)=388.
        iLayoutViewWidth = (int) (iLayoutViewHeight * 0.789);
        iLayoutViewHeight = (int) (iLayoutViewHeight * 0.36);

        // The height wraps content, so the scaled iLayoutViewHeight sets only the button height,
        // not the panel height.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(iLayoutViewWidth, LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams1);

        // Continuing the example, the prompt and the button row are (int)(852*0.66)=562 wide, and
        // the buttons are (int)(388*0.2)=77 high.
        int iWidth = (int) (iLayoutViewWidth * 0.66);
        int iButtonHeight = (int) (iLayoutViewHeight * 0.2);

        TextView textView = new TextView(mContext);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_sdk_is_exit")));
        // The size is set in raw pixels, taken as a fraction of mDevicesWHPercent[0] rather than
        // in scaled sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.045));
        textView.setTextColor(Color.parseColor("#333333"));
        layoutParams = new LayoutParams(iWidth, LayoutParams.WRAP_CONTENT);
        // The vertical margins come from mDevicesWHPercent[1], independent of the screen-side size
        // computed above.
        layoutParams.topMargin = (int) (mDevicesWHPercent[1] * 0.1465);
        layoutParams.bottomMargin = (int) (mDevicesWHPercent[1] * 0.0989);
        addView(textView, layoutParams);

        LinearLayout bottomLayout = new LinearLayout(mContext);
        bottomLayout.setOrientation(HORIZONTAL);
        layoutParams = new LayoutParams(iWidth, iButtonHeight);
        layoutParams.bottomMargin = (int) (mDevicesWHPercent[1] * 0.0989);
        addView(bottomLayout, layoutParams);

        TextView cancel = new TextView(mContext);
        cancel.setPadding(0, 0, 0, 0);
        cancel.setIncludeFontPadding(false);
        cancel.setGravity(Gravity.CENTER);
        cancel.setText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_delete_cancel")));
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.042));
        cancel.setTextColor(Color.parseColor("#df3435"));
        cancel.setBackgroundResource(H5Utils.selectFindRes(mContext, "drawable", "xp_policy_bg_no"));
        // Zero width with weight 1 on both buttons splits the row width left over after confirm's
        // left margin equally between them.
        layoutParams = new LayoutParams(0, iButtonHeight);
        layoutParams.weight = 1;
        bottomLayout.addView(cancel, layoutParams);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExitViewCallBack != null) {
                    mExitViewCallBack.onCancel(v);
                }
            }
        });


        TextView confirm = new TextView(mContext);
        confirm.setPadding(0, 0, 0, 0);
        confirm.setIncludeFontPadding(false);
        confirm.setGravity(Gravity.CENTER);
        confirm.setText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_delete_confirm")));
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.042));
        confirm.setTextColor(Color.parseColor("#FFFFFF"));
        confirm.setBackgroundResource(H5Utils.selectFindRes(mContext, "drawable", "xp_policy_bg_yes"));
        layoutParams = new LayoutParams(0, iButtonHeight);
        layoutParams.weight = 1;
        // The gap between the buttons comes from mDevicesWHPercent[0], not from the row width
        // iWidth.
        layoutParams.leftMargin = (int) (mDevicesWHPercent[0] * 0.1);
        bottomLayout.addView(confirm, layoutParams);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExitViewCallBack != null) {
                    mExitViewCallBack.onConfirm(v);
                }
            }
        });
        return this;
    }

    /**
     * Returns this so the call can be chained with init().
     */
    public ExitView setCallBack(ExitViewCallback exitViewCallBack) {
        mExitViewCallBack = exitViewCallBack;
        return ExitView.this;
    }
}
