/*
 * Builds a configurable tip panel: a title bar, a scrollable fixed-size content box, and a row
 * with up to two buttons. The chained setters only store values, and init reads them once, so all
 * of them except setCallback must be called before init. A button is built only when its label is
 * non-empty; when there is no cancel label, the lone confirm button is centred. Both buttons
 * report through the same callback, and resetHint can replace the content text after init. All
 * sizes are fractions of mDevicesWHPercent: index 0 for widths, index 1 for most heights.
 */
package com.valtavo.h5.sdk.ui.game.cq;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.h5.sdk.ui.game.BaseLinearLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.BaseTypeface;
import com.valtavo.h5.sdk.ui.game.callback.ExitViewCallback;
import com.valtavo.h5.sdk.ui.view.XiPuTextView;
import com.valtavo.h5.sdk.util.H5Utils;

public class CqTipsView extends BaseLinearLayout {

    /**
     * Passed as the title bar's title when init runs.
     */
    private String mTitleContent;
    private String mContent;
    /**
     * An empty or null label leaves the matching button out.
     */
    private String mConfirm;
    private String mCancel;
    /**
     * Stays 0 unless setContentGravity is called; init passes it straight to the content view's
     * setGravity.
     */
    private int mContentGravity;

    /**
     * Looked up on each click, so null makes both buttons inert.
     */
    private ExitViewCallback mExitViewCallback;

    /**
     * Kept so resetHint can change the text after init; it is null before init.
     */
    private TextView mHint;

    private boolean mLargeWidth;

    public CqTipsView(Context context) {
        super(context, BaseSize.CQ_SV);
    }

    public CqTipsView(Context context, AttributeSet attrs) {
        super(context, attrs, BaseSize.CQ_SV);
    }

    public CqTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.CQ_SV);
    }

    /**
     * Only stores the value; init reads it.
     */
    public CqTipsView setTitleContent(String titleContent) {
        this.mTitleContent = titleContent;
        return this;
    }

    public CqTipsView setContent(String content) {
        this.mContent = content;
        return this;
    }

    public CqTipsView setConfirm(String confirm) {
        this.mConfirm = confirm;
        return this;
    }

    public CqTipsView setCancel(String cancel) {
        this.mCancel = cancel;
        return this;
    }

    /**
     * Expects a Gravity flag combination, such as Gravity.CENTER, used for the content text.
     */
    public CqTipsView setContentGravity(int gravity) {
        this.mContentGravity = gravity;
        return this;
    }

    @Override
    public LinearLayout init() {
        // 主布局
        initRootLayout(this);

        setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_cq_small_bg"));

        addView(new CqTitleView(mContext).setWidth((int) (mDevicesWHPercent[0] * 0.53)).setHeight((int) (mDevicesWHPercent[1] * 0.146)).setTitle(mTitleContent).setShowMenu(false).build());

        mHint = new TextView(mContext);
        // The content box has a fixed height, so the scrolling method lets long text scroll inside
        // it, and the overscroll effect is turned off.
        mHint.setMovementMethod(new ScrollingMovementMethod());
        mHint.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mHint.setIncludeFontPadding(false);
        mHint.setGravity(mContentGravity);
        mHint.setText(mContent);
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.047));
        mHint.setTextColor(Color.parseColor("#ffd5a5"));
        // The box is 0.8 of the width base by 0.33 of the height base; with a height base of 1000
        // it is 330 px tall, with 100 px above it and 80 px below.
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams((int) (mDevicesWHPercent[0] * 0.80), (int) (mDevicesWHPercent[1] * 0.330));
        hintParams.setMargins(0, (int) (mDevicesWHPercent[1] * 0.1), 0, (int) (mDevicesWHPercent[1] * 0.08));
        addView(mHint, hintParams);

        LinearLayout menu = new LinearLayout(mContext);
        menu.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams((int) (mDevicesWHPercent[0] * 0.80), (int) (mDevicesWHPercent[1] * 0.17));
        // With no cancel label only confirm is added, so the row centres it horizontally.
        if (TextUtils.isEmpty(mCancel)) {
            menu.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // This bottom margin is taken from the width base (index 0), not the height base like the
        // other vertical margins.
        menuParams.bottomMargin = (int) (mDevicesWHPercent[0] * 0.1186);
        addView(menu, menuParams);

        // If both labels are empty, the row is added but stays empty.
        if (!TextUtils.isEmpty(mCancel)) {
            RelativeLayout cancel = new RelativeLayout(mContext);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExitViewCallback != null) {
                        mExitViewCallback.onCancel(v);
                    }
                }
            });
            cancel.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams((int) (mDevicesWHPercent[0] * 0.357), LinearLayout.LayoutParams.MATCH_PARENT);
            cancel.setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_cq_bg_no_agree"));
            cancel.addView(new XiPuTextView(mContext).setIsNoSpacing(false).setIsOpenGradual(true).setIsOpenStroke(true).setXiPuTextSize((int) (mDevicesWHPercent[0] * 0.055)).setStrokeWidth(6).setXiPuTypeface(BaseTypeface.getCq_H(mContext)).setXiPuText(mCancel).build());
            menu.addView(cancel, cancelParams);
        }

        if (!TextUtils.isEmpty(mConfirm)) {
            RelativeLayout confirm = new RelativeLayout(mContext);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExitViewCallback != null) {
                        mExitViewCallback.onConfirm(v);
                    }
                }
            });
            confirm.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams((int) (mDevicesWHPercent[0] * 0.357), RelativeLayout.LayoutParams.MATCH_PARENT);
            // The 0.099 gap is applied only when a cancel button precedes confirm, so a lone
            // confirm button stays centred.
            if (!TextUtils.isEmpty(mCancel)) {
                confirmParams.leftMargin = (int) (mDevicesWHPercent[0] * 0.099);
            }
            confirm.setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_cq_bg_agree"));
            // The confirm label uses 0.053 of the width base, slightly smaller than cancel's
            // 0.055.
            confirm.addView(new XiPuTextView(mContext).setIsNoSpacing(false).setIsOpenGradual(true).setIsOpenStroke(true).setXiPuTextSize((int) (mDevicesWHPercent[0] * 0.053)).setStrokeWidth(6).setXiPuTypeface(BaseTypeface.getCq_H(mContext)).setXiPuText(mConfirm).build());
            menu.addView(confirm, confirmParams);
        }


        return this;
    }

    /**
     * Can be set before or after init, since the listeners read the field at click time.
     */
    public CqTipsView setCallback(ExitViewCallback callback) {
        this.mExitViewCallback = callback;
        return this;
    }

    /**
     * Does nothing before init because mHint is still null; after init it replaces the content
     * text and leaves the gravity and scrolling as they were.
     */
    public void resetHint(String hintStr) {
        if (mHint != null) {
            mHint.setText(hintStr);
        }
    }
}
