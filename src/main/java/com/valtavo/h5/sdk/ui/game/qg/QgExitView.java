/*
 * Shows an exit confirmation dialog: a message line above a row of two equal buttons, cancel on
 * the left and confirm on the right, all sized as fractions of mDevicesWHPercent. The message
 * comes from setContent or, when that is null or empty, from a string resource looked up by name.
 * Each button is a QgButView whose click goes through a private ButCallback. That callback
 * forwards to the ExitViewCallback given to setCallback, so the host only sees onCancel or
 * onConfirm.
 */
package com.valtavo.h5.sdk.ui.game.qg;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.h5.sdk.ui.game.BaseLinearLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.callback.ButCallback;
import com.valtavo.h5.sdk.ui.game.callback.ExitViewCallback;
import com.valtavo.h5.sdk.util.H5Utils;

public class QgExitView extends BaseLinearLayout {
    /**
     * Starts empty, so the fallback message is shown unless setContent supplies text.
     */
    private String mContent = "";
    private ExitViewCallback mExitViewCallback;

    public QgExitView(Context context) {
        super(context, BaseSize.QG_SW_SH);
    }

    public QgExitView(Context context, AttributeSet attrs) {
        super(context, attrs, BaseSize.QG_SW_SH);
    }

    public QgExitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.QG_SW_SH);
    }

    public QgExitView setContent(String content) {
        mContent = content;
        return this;
    }

    @Override
    public LinearLayout init() {
        initRootLayout(this);
        setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_qg_bg_sw_sh"));

        TextView textView = new TextView(mContext);
        textView.setIncludeFontPadding(false);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Offsets and sizes here follow the height value. With mDevicesWHPercent[1] at 500, the
        // message sits 155 px down with a text size of 48 px, given in raw pixels so no density
        // scaling is added.
        textLayoutParams.topMargin = (int) (mDevicesWHPercent[1] * 0.3101);
        textView.setGravity(Gravity.CENTER);
        textView.setText(!TextUtils.isEmpty(mContent) ? mContent : mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_sdk_is_exit")));
        textView.setTextColor(Color.parseColor("#C98555"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[1] * 0.0969));
        addView(textView, textLayoutParams);

        LinearLayout buttonRootLayout = new LinearLayout(mContext);
        buttonRootLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row is 77.84 percent of the width value and 21.32 percent of the height value; for
        // {1000, 500} that is 778 by 106.
        LinearLayout.LayoutParams buttonRootLayoutParams = new LinearLayout.LayoutParams((int) (mDevicesWHPercent[0] * 0.7784), (int) (mDevicesWHPercent[1] * 0.2132));
        buttonRootLayoutParams.topMargin = (int) (mDevicesWHPercent[1] * 0.1744);
        addView(buttonRootLayout, buttonRootLayoutParams);

        // Zero width with weight 1 on both buttons splits the row evenly after margins. These
        // params replace the ones QgButView sets on itself when it is added.
        LinearLayout.LayoutParams cancelButLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        cancelButLayoutParams.weight = 1;
        //取消
        View cancel = new QgButView(mContext)
                .setText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_sdk_cancel")))
                .setTextColor(Color.parseColor("#fbfbfd"))
                .setBg(H5Utils.selectFindRes(mContext, "mipmap", "xp_qg_btn_cancel"))
                .setWidth((int) (mDevicesWHPercent[0] * 0.3593))
                .setHeight((int) (mDevicesWHPercent[1] * 0.2132))
                .setXiPuLetterSpacing(0.2f)
                .setButCallback(mCancelButCallback).build();
        buttonRootLayout.addView(cancel, cancelButLayoutParams);

        LinearLayout.LayoutParams confirmButLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        confirmButLayoutParams.weight = 1;
        View confirm = new QgButView(mContext)
                .setText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_tips_confirm")))
                .setTextColor(Color.parseColor("#fbfbfd"))
                .setWidth((int) (mDevicesWHPercent[0] * 0.3593))
				.setBg(H5Utils.selectFindRes(mContext, "mipmap", "xp_qg_btn_confirm"))
                .setXiPuLetterSpacing(0.2f)
				.setButCallback(mConfirmButCallback).build();
        // The gap between the buttons comes from this left margin on confirm alone, about 59 px
        // for a width value of 1000.
        confirmButLayoutParams.leftMargin = (int) (mDevicesWHPercent[0] * 0.0599);
        buttonRootLayout.addView(confirm, confirmButLayoutParams);

        return this;
    }

    public QgExitView setCallback(ExitViewCallback exitViewCallback) {
        mExitViewCallback = exitViewCallback;
        return this;
    }

    /**
     * Reads mExitViewCallback at click time, so setCallback may be called before or after init;
     * with no callback set, a click does nothing.
     */
    private ButCallback mCancelButCallback = new ButCallback() {
        @Override
        public void onClick(View view) {
            if (null != mExitViewCallback) {
                mExitViewCallback.onCancel(view);
            }
        }
    };

    private ButCallback mConfirmButCallback = new ButCallback() {
        @Override
        public void onClick(View view) {
            if (null != mExitViewCallback) {
                mExitViewCallback.onConfirm(view);
            }
        }
    };
}
