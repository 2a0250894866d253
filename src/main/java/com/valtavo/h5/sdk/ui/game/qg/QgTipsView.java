/*
 * Builds a tips dialog with three parts. At the top is a title bar without cancel or service
 * controls, then a scrollable message, then a row holding a cancel button, a confirm button, both,
 * or neither, depending on which labels were set. The setters only store strings and the gravity
 * for init to read; resetHint can change the message afterwards. Button clicks go through private
 * ButCallbacks to the ExitViewCallback from setCallback, read at click time, so it may be set
 * before or after init.
 */
package com.valtavo.h5.sdk.ui.game.qg;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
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

public class QgTipsView extends BaseLinearLayout {
    private String mTitleContent ;
    private String mContent ;
    private boolean mLargeWidth ;
    private String mConfirm;
    /**
     * Passed straight to setGravity; if never set it stays 0, which is Gravity.NO_GRAVITY.
     */
    private int mContentGravity;
    private String mCancel;
    private TextView mHint;
    private ExitViewCallback mExitViewCallback;
    public QgTipsView(Context context) {
        super(context, BaseSize.QG_TIPS);
    }

    public QgTipsView(Context context, AttributeSet attrs) {
        super(context, attrs, BaseSize.QG_TIPS);
    }

    public QgTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.QG_TIPS);
    }

    public QgTipsView setTitleContent(String titleContent) {
        mTitleContent = titleContent;
        return this;
    }

    public QgTipsView setContent(String content) {
        mContent = content;
        return this;
    }

    public QgTipsView setConfirm(String confirm) {
        mConfirm = confirm;
        return this;
    }

    public QgTipsView setCancel(String cancel) {
        mCancel = cancel;
        return this;
    }

    public QgTipsView setContentGravity (int gravity){
        mContentGravity = gravity ;
        return this;
    }

    @Override
    public LinearLayout init() {
        initRootLayout(this);
        setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_qg_tips"));


        addView(new QgTitleView(mContext)
                .setShowCancel(false)
                .setShowService(false)
                .setTopMargin(0)
                .setWidth(mDevicesWHPercent[0])
                .setHeight((int) (mDevicesWHPercent[1] * 0.1275))
                .setTitle(mTitleContent)
                .build());

        mHint = new TextView(mContext);
        // ScrollingMovementMethod lets the fixed-height message box scroll when the text is longer
        // than the box.
        mHint.setMovementMethod(new ScrollingMovementMethod());//使textView滚动
        mHint.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mHint.setIncludeFontPadding(false);
        mHint.setGravity(mContentGravity);
        mHint.setText(mContent);
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[1] * 0.0663));
        mHint.setTextColor(Color.parseColor("#C98555"));

        // The message box is 80 percent of the width value by 33 percent of the height value, with
        // 8 percent of the height value above and below. For {1000, 500} that is 800 by 165 with
        // 40 px margins.
        LayoutParams hintLayoutParams = new LayoutParams((int) (mDevicesWHPercent[0] * 0.8) , (int) (mDevicesWHPercent[1] * 0.33));
        hintLayoutParams.setMargins(0 , (int) (mDevicesWHPercent[1] * 0.08) , 0 , (int) (mDevicesWHPercent[1] * 0.08));
        addView(mHint, hintLayoutParams);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams = null ;
        // A null or empty cancel label means at most one button. The row then shrinks to one
        // button's width, 315 for a width value of 1000, and centres its content; otherwise it
        // spans 77.94 percent to hold two.
        if (TextUtils.isEmpty(mCancel)) {
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
			   layoutParams = new LayoutParams((int) (mDevicesWHPercent[0] * 0.315),(int) (mDevicesWHPercent[1] * 0.15306));
        } else {
             layoutParams = new LayoutParams((int) (mDevicesWHPercent[0] * 0.7794),(int) (mDevicesWHPercent[1] * 0.15306));
        }
        // The row is added even when both labels are empty, so its height is still reserved.
        addView(layout, layoutParams);

        if (!TextUtils.isEmpty(mCancel)) {
            LayoutParams cancelButLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            cancelButLayoutParams.weight = 1;
            //取消
            View cancel = new QgButView(mContext)
                    .setText(mCancel)
                    .setBg( H5Utils.selectFindRes(mContext, "mipmap", "xp_qg_btn_cancel"))
                    .setWidth((int) (mDevicesWHPercent[0] * 0.315))
                    .setButCallback(mCancelButCallback).build();
            layout.addView(cancel, cancelButLayoutParams);
        }

        if (!TextUtils.isEmpty(mConfirm)) {
            LayoutParams confirmButLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            confirmButLayoutParams.weight = 1;

            // Kept unbuilt here so the background can still be set below before build is called.
            QgButView confirmButton =  new QgButView(mContext)
                    .setText(mConfirm)
                    .setWidth((int) (mDevicesWHPercent[0] * 0.2985))
                    .setButCallback(mConfirmButCallback);
            if (TextUtils.isEmpty(mCancel)) {
                confirmButton.setBg( H5Utils.selectFindRes(mContext, "mipmap", "xp_qg_btn_confirm"));
            } else {
                // With a cancel button to its left, confirm gets a gap of 11.6 percent of the
                // width value, about 116 px for 1000, before the weights share out the rest.
                confirmButLayoutParams.leftMargin = (int) (mDevicesWHPercent[0] * 0.116);
                confirmButton.setBg( H5Utils.selectFindRes(mContext, "mipmap", "xp_qg_btn_confirm"));
            }
            View confirm  = confirmButton.build();
            layout.addView(confirm, confirmButLayoutParams);
        }

        return this;
    }

    public QgTipsView setCallback(ExitViewCallback exitViewCallback) {
        mExitViewCallback = exitViewCallback;
        return this;
    }

    /**
     * Changes only the on-screen text, not mContent. Before init, mHint is null and the call does
     * nothing, so a later init still shows the text from setContent.
     */
    public void resetHint (String text){
        if (mHint != null) {
            mHint.setText(text);
        }
    }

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
