/*
 * Shows a tip or confirmation dialog made of a MrTitleView without a close control, a scrollable
 * message TextView, and a row of up to two MrButViews. Title, message, button labels and gravity
 * are stored by setters and read once in init(), so they must be set before it; an empty label
 * leaves out that button. Button clicks go to the ExitViewCallback, which is read at click time.
 * resetHint() replaces the message after init().
 */
package com.valtavo.h5.sdk.ui.game.mr;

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

import com.valtavo.h5.sdk.ui.game.BaseColor;
import com.valtavo.h5.sdk.ui.game.BaseLinearLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.BaseTypeface;
import com.valtavo.h5.sdk.ui.game.callback.ButCallback;
import com.valtavo.h5.sdk.ui.game.callback.ExitViewCallback;
import com.valtavo.h5.sdk.util.H5Utils;

public class MrTipsView extends BaseLinearLayout {

    private String mTitleContent;
    private String mContent;
    private String mConfirm;
    private String mCancel;
    /**
     * Left at 0 (Gravity.NO_GRAVITY) unless setContentGravity is called.
     */
    private int mContentGravity;
    private ExitViewCallback mExitViewCallback;
    private boolean mLargeWidth;
    private TextView mHint;

    /**
     * Each button callback reads mExitViewCallback when clicked and ignores the click while it is
     * null.
     */
    private ButCallback mCancelButCallback = new ButCallback() {
        @Override
        public void onClick(View view) {
            if (mExitViewCallback != null) {
                mExitViewCallback.onCancel(view);
            }
        }
    };

    private ButCallback mConfirmButCallback = new ButCallback() {
        @Override
        public void onClick(View view) {
            if (mExitViewCallback != null) {
                mExitViewCallback.onConfirm(view);
            }
        }
    };
    public MrTipsView(Context context) {
        super(context, BaseSize.MR_SV);
    }

    public MrTipsView(Context context, AttributeSet attrs) {
        super(context, attrs, BaseSize.MR_SV);


    }

    public MrTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.MR_SV);
    }

    public MrTipsView setTitleContent(String titleContent) {
        this.mTitleContent = titleContent;
        return this;
    }

    public MrTipsView setContent(String content) {
        this.mContent = content;
        return this;
    }

    public MrTipsView setConfirm(String confirm) {
        this.mConfirm = confirm;
        return this;
    }

    public MrTipsView setCancel(String cancel) {
        this.mCancel = cancel;
        return this;
    }

    public MrTipsView setContentGravity(int contentGravity) {
        this.mContentGravity = contentGravity;
        return this;
    }


    @Override
    public LinearLayout init() {
        initRootLayout(this);
        setBackgroundResource(H5Utils.selectFindRes(mContext,"mipmap","xp_mr_bg_tips"));


        addView(new MrTitleView(mContext)
                .setShowCancel(false)
                .setShowService(false)
                .setTopMargin((int) (mDevicesWHPercent[1] * 0.018))
                .setWidth((int) (mDevicesWHPercent[0] * 0.9777))
                .setHeight((int) (mDevicesWHPercent[1] * 0.2018))
                .setTitle(mTitleContent)
                .build());

        mHint = new TextView(mContext);
        // Scrolling movement lets a message longer than the fixed-height box scroll inside it
        // instead of being cut off.
        mHint.setMovementMethod(new ScrollingMovementMethod());
        mHint.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mHint.setIncludeFontPadding(false);
        mHint.setGravity(mContentGravity);
        mHint.setText(mContent);
        // Text size in pixels is 7.22% of the reference height, e.g. 36 pixels when
        // mDevicesWHPercent[1] is 500.
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[1] * 0.0722));
        mHint.setTextColor(Color.parseColor("#CC040404"));
        mHint.setTypeface(BaseTypeface.getMr_W(mContext));
        // The message box is fixed at 80% of the reference width by 33% of the reference height,
        // with 6% height margins above and below.
        LinearLayout.LayoutParams hintLmp = new LinearLayout.LayoutParams(
                (int) (mDevicesWHPercent[0] * 0.8),
                (int) (mDevicesWHPercent[1] * 0.33));
        hintLmp.setMargins(0, (int) (mDevicesWHPercent[1] * 0.06), 0, (int) (mDevicesWHPercent[1] * 0.06));
        addView(mHint, hintLmp);

        LinearLayout butLayout = new LinearLayout(mContext);
        butLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams butLmp;
        // With no cancel label the row narrows to 26.29% of the reference width and centers its
        // single button; otherwise it is 65.74% wide to hold two. Both cases use 18.07% of the
        // reference height.
        if(TextUtils.isEmpty(mCancel)){
            butLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            butLmp=new LinearLayout.LayoutParams((int)(mDevicesWHPercent[0] * 0.2629),
                    (int)(mDevicesWHPercent[1] * 0.1807));
        }else {
            butLmp= new LinearLayout.LayoutParams((int)(mDevicesWHPercent[0] * 0.6574),
                    (int)(mDevicesWHPercent[1] * 0.1807));
        }
        // The row is added even when both labels are empty, so its height is reserved in every
        // case.
        addView(butLayout, butLmp);

        if (!TextUtils.isEmpty(mCancel)) {
            // Zero width with weight 1 lets the row's width decide button size; these params are
            // passed to addView and become the button's layout params in place of any it set
            // itself.
            LinearLayout.LayoutParams cancelLMp = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            cancelLMp.weight = 1;
            MrButView cancelView = new MrButView(mContext);
            cancelView.setTypeface(BaseTypeface.getMr_W(mContext))
                    .setText(mCancel)
                    .setTextColor(Color.parseColor("#fff8f0"))
                    .setBg(H5Utils.selectFindRes(mContext, "mipmap", "xp_mr_btn_cancel"))
                    .setWidth((int) (mDevicesWHPercent[0] * 0.1111))
                    .setButCallback(mCancelButCallback).build();
            butLayout.addView(cancelView, cancelLMp);
        }
        if (!TextUtils.isEmpty(mConfirm)) {
            LinearLayout.LayoutParams confirmLMp = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            confirmLMp.weight = 1;
            MrButView confirmView = new MrButView(mContext);
            confirmView.setTypeface(BaseTypeface.getMr_W(mContext))
                    .setText(mConfirm)
                    .setTextColor(Color.parseColor("#fff8f0"))
                    .setWidth((int) (mDevicesWHPercent[0] * 0.1111))
                    .setStrokeColor(BaseColor.MR_S_W2)
                    .setButCallback(mConfirmButCallback);

            // A lone confirm button borrows the cancel background and gets no left margin; beside
            // a cancel button it uses the confirm background and a left margin of 11.11% of the
            // reference width.
            if (TextUtils.isEmpty(mCancel)) {
                confirmView.setBg(H5Utils.selectFindRes(mContext, "mipmap", "xp_mr_btn_cancel"));
            } else {
                confirmLMp.leftMargin = (int) (mDevicesWHPercent[0] * 0.1111);
                confirmView.setBg(H5Utils.selectFindRes(mContext, "mipmap", "xp_mr_btn_confirm"));
            }
            // build() is deferred until the branch above has chosen the background.
            confirmView.build();
            butLayout.addView(confirmView, confirmLMp);
        }
        return this;
    }


    public MrTipsView setCallback(ExitViewCallback exitViewCallback) {
        this.mExitViewCallback = exitViewCallback;
        return this;
    }

    /**
     * Updates only an existing message view; before init() creates mHint the call does nothing,
     * and the text stored by setContent is left unchanged.
     */
    public void resetHint(String hint) {
        if (mHint != null) {
            mHint.setText(hint);
        }
    }


}
