/*
 * Builds a fixed-size, centred button: a background image with one XiPuTextView label, sized from
 * the device values in mDevicesWHPercent unless explicit sizes were set. The setters only store
 * values and return this for chaining. init reads every field, fills any still-unset value with a
 * default, then applies the layout params, background, label and click handling. Because init
 * reads the fields once, setter calls must come before it to have any effect.
 */
package com.valtavo.h5.sdk.ui.game.qg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class QgButView extends BaseRelativeLayout {
    private ButCallback mButCallback;
    private String mText;
    /**
     * -1 marks an int setting as not chosen. init replaces each one still at -1 with a computed or
     * resource default, except the top margin, which is simply left alone.
     */
    private int mTopMargin = -1 ;
    private int mBg = -1 ;
    private int mWidth = -1 ;
    private int mHeight = -1 ;
    private int mTextColor = -1 ;
    private int mTextSize = -1;
    private Typeface mTypeface ;
    private int mStrokeColor = BaseColor.MR_S_W;
    private boolean mIsOpenStroke = false;
    private float mLetterSpacing = 0F;

    public QgButView(Context context) {
        super(context, BaseSize.QG);
    }

    public QgButView(Context context, AttributeSet attrs) {
        super(context, attrs, BaseSize.QG);
    }

    public QgButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.QG);
    }

    @Override
    public RelativeLayout init() {
        // The listener is attached only if a callback was set before init runs; a callback set
        // later leaves the button without a click handler.
        if (null != mButCallback) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mButCallback.onClick(v);
                }
            });
        }
        setGravity(Gravity.CENTER);

         // Index 0 scales widths and index 1 heights. With mDevicesWHPercent at {1000, 500} and no
         // explicit size, the button is 300 by 50 pixels, and the casts drop any fraction.
         int w = mWidth == -1 ? (int)(mDevicesWHPercent[0] * 0.3) : mWidth;
         int h = mHeight == -1 ? (int)(mDevicesWHPercent[1] * 0.1) : mHeight;

        // These are LinearLayout params; a caller that passes its own params to addView replaces
        // them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w,h);

        if (mTopMargin != -1) {
            layoutParams.topMargin = mTopMargin;
        }
        setLayoutParams(layoutParams);

        if (mBg == -1) {
            // The default background id is resolved by type and name and written back into mBg, as
            // the default text colour is into mTextColor, so a later init reuses them.
            mBg = H5Utils.selectFindRes(mContext, "mipmap" , "xp_qg_bg_but");
        }
        setBackgroundResource(mBg);

          if (mTextColor == -1) {
             mTextColor = Color.parseColor("#FFFFF9");
         }

         if (mTextSize == -1) {
             // The default label size is 3.6 percent of the width value, for example 36 for a
             // width value of 1000.
             mTextSize = (int) (mDevicesWHPercent[0]  * 0.036);
         }
        // Gradient is turned off. The later setIsOpenStroke(mIsOpenStroke) call is the one that
        // decides whether the label gets a stroke in mStrokeColor.
        View textView = new XiPuTextView(mContext)
                .setIsOpenGradual(false)
                .setIsOpenStroke(false)
                .setXiPuTextColor(mTextColor)
                .setXiPuText(mText)
                .setXiPuTextSize(mTextSize)
                .setIsOpenStroke(mIsOpenStroke)
                .setXiPuLetterSpacing(mLetterSpacing)
                .setStrokeColor(mStrokeColor)
                .build();

        addView(textView);

        return this;
    }

    public QgButView setTopMargin(int topMargin) {
        mTopMargin = topMargin;
        return this;
    }

    public QgButView setBg(int bg) {
        mBg = bg;
        return this;
    }

    public QgButView setXiPuLetterSpacing(float letterSpacing) {
        mLetterSpacing = letterSpacing;
        return this;
    }

    public QgButView setWidth(int width) {
        mWidth = width;
        return this;
    }

    public QgButView setHeight(int height) {
        mHeight = height;
        return this;
    }

    public QgButView setText(String text) {
        mText = text;
        return this;
    }

    public QgButView setTextColor(int textColor) {
        mTextColor = textColor;
        return this;
    }

    public QgButView setTextSize(int textSize) {
        mTextSize = textSize;
        return this;
    }

    public QgButView setButCallback(ButCallback butCallback) {
        mButCallback = butCallback;
        return this;
    }

    public QgButView setTypeface(Typeface typeface) {
        mTypeface = typeface;
        return this;
    }

    public QgButView setStrokeColor (int strokeColor) {
        mStrokeColor = strokeColor ;
        return this;
    }

    public QgButView setIsOpenStroke (boolean isOpenStroke ) {
        mIsOpenStroke = isOpenStroke ;
        return this;
    }
}
