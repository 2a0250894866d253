/*
 * Builds a fixed-size, centered button: a RelativeLayout whose background holds one outlined
 * XiPuTextView label. Callers chain the setters to record size, margin, background, colors, font,
 * stroke and click callback. init() then reads those fields once. Any field still at -1 at that
 * point gets a default scaled from the inherited mDevicesWHPercent, whose first entry scales
 * widths and second heights, so setters only count if called before init().
 */
package com.valtavo.h5.sdk.ui.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtavo.h5.sdk.ui.game.BaseColor;
import com.valtavo.h5.sdk.ui.game.BaseRelativeLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.callback.ButCallback;
import com.valtavo.h5.sdk.ui.view.XiPuTextView;
import com.valtavo.h5.sdk.util.H5Utils;

public class MrButView extends BaseRelativeLayout {

    /**
     * -1 marks these int fields as unset and init() substitutes a default for each, so passing -1
     * explicitly behaves the same as never calling the setter.
     */
    private int mTopMargin = -1;//上间距
    private int mBg = -1;//背景图
    private int mWidth = -1;//宽度
    private int mHeight = -1;//高度
    /**
     * Color.WHITE is also the int -1, so passing it to setTextColor counts as unset and init()
     * replaces it with #fff8f0.
     */
    private int mTextColor = -1;//文字颜色
    private String mText;//内容文字
    private ButCallback mButCallback;//点击回调
    private Typeface mTypeface;//字体
    private boolean mIsOpenStroke = true;
    private int mStrokeColor = BaseColor.MR_S_W;//描边的颜色

    public MrButView(Context context) {
        super(context, BaseSize.MR);
    }

    public MrButView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, BaseSize.MR);
    }

    public MrButView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.MR);
    }

    @Override
    public RelativeLayout init() {
        // The listener is attached only if a callback was set before init(); setting one
        // afterwards has no effect on this view.
        if (mButCallback != null) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mButCallback.onClick(view);
                }
            });
        }
        setGravity(Gravity.CENTER);
        // Default size is 82% of mDevicesWHPercent[0] by 12% of mDevicesWHPercent[1], truncated;
        // with 1000 and 500 that gives 820 by 60 pixels. A parent that adds this view with its own
        // params replaces these.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mWidth == -1 ? (int) (mDevicesWHPercent[0] * 0.82) : mWidth,
                mHeight == -1 ? (int) (mDevicesWHPercent[1] * 0.12) : mHeight);
        if (mTopMargin != -1) {
            params.topMargin = mTopMargin;
        }
        setLayoutParams(params);

        // The resolved resource id is written back into mBg, so a second init() reuses it instead
        // of looking it up again.
        if (mBg == -1) {
            mBg = H5Utils.selectFindRes(mContext, "mipmap", "xp_mr_bg_but");
        }
        setBackgroundResource(mBg);

        if (mTextColor == -1) {
            mTextColor = Color.parseColor("#fff8f0");
        }

        XiPuTextView xiPuTextView = new XiPuTextView(mContext);
        // Label size is 4.37% of mDevicesWHPercent[0], e.g. 43 for 1000; stroke width is fixed at
        // 2 and the stroke stays on unless setIsOpenStroke(false) was called.
        addView(xiPuTextView.setXiPuTextColor(mTextColor).setXiPuText(mText).setXiPuTypeface(mTypeface)
                .setXiPuTextSize((int) (mDevicesWHPercent[0] * 0.0437))
                .setIsOpenStroke(mIsOpenStroke).setStrokeColor(mStrokeColor).setStrokeWidth(2)
                .build());

        return this;
    }

    public MrButView setTopMargin(int topMargin) {
        this.mTopMargin = topMargin;
        return this;
    }

    public MrButView setBg(int bg) {
        this.mBg = bg;
        return this;
    }

    public MrButView setWidth(int width) {
        this.mWidth = width;
        return this;
    }

    public MrButView setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    public MrButView setText(String text) {
        this.mText = text;
        return this;
    }

    public MrButView setTextColor(int textColor) {
        this.mTextColor = textColor;
        return this;
    }

    public MrButView setButCallback(ButCallback butCallback) {
        this.mButCallback = butCallback;
        return this;
    }

    public MrButView setTypeface(Typeface typeface) {
        this.mTypeface = typeface;
        return this;
    }

    public MrButView setStrokeColor(int strokeColor) {
        this.mStrokeColor = strokeColor;
        return this;
    }

    public MrButView setIsOpenStroke(boolean isOpenStroke) {
        this.mIsOpenStroke = isOpenStroke;
        return this;
    }
}
