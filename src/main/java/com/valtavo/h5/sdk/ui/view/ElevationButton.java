/*
 * Builds a button from two children stacked in a RelativeLayout: a shadow view aligned to the
 * bottom and a centred white text label on a drawable background. The setters only store values
 * and return this for chaining. Nothing is drawn until build(), which reads every stored value at
 * that moment. So call the setters first, and call build() again after any later change.
 */
package com.valtavo.h5.sdk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.h5.sdk.util.H5Utils;

public class ElevationButton extends RelativeLayout {
    /**
     * Kept from whichever constructor ran; init() uses it to create both children and to look up
     * their resources.
     */
    private Context mContext;
    private int mLayoutWidth;
    private int mLayoutHeight;
    private String mText;
    private int mTextSize;
    private int mButHeight;

    public ElevationButton(Context context) {
        super(context);
        this.mContext = context;
    }

    public ElevationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public ElevationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * Base width used to size the shadow, the label and the default text size; at 0, every derived
     * width and the default text size come out as 0.
     */
    public ElevationButton setLayoutWidth(int layoutWidth) {
        mLayoutWidth = layoutWidth;
        return this;
    }

    public ElevationButton setLayoutHeight(int layoutHeight) {
        mLayoutHeight = layoutHeight;
        return this;
    }

    public ElevationButton setText(String text) {
        mText = text;
        return this;
    }

    public ElevationButton setTextSize(int textSize) {
        mTextSize = textSize;
        return this;
    }

    public ElevationButton setButHeight(int butHeight) {
        mButHeight = butHeight;
        return this;
    }

    /**
     * removeAllViews() comes first so that calling build() again replaces the two children instead
     * of adding another pair.
     */
    public void build() {
        removeAllViews();
        init();
    }

    private void init() {
        // 按下去的效果
        View backView = new View(mContext);
        // Looks up a resource id by its type and name at runtime, then applies it as the shadow
        // background.
        int resource = H5Utils.selectFindRes(mContext, "mipmap", "xp_icon_but_shadow");
        backView.setBackgroundResource(resource);
        // Worked example: with mLayoutWidth 1000, the shadow is 875 px wide with an 86 px left
        // margin, and it fills the parent's height.
        LayoutParams backLayoutParams = new LayoutParams((int) (mLayoutWidth * 0.875), LayoutParams.MATCH_PARENT);
        backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        backLayoutParams.leftMargin = (int) (mLayoutWidth * 0.086);
        addView(backView, backLayoutParams);

        /**未按下去时显示的背景*/
        TextView tv = new TextView(mContext);
        tv.setPadding(0, 0, 0, 0);
        tv.setIncludeFontPadding(false);
        tv.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(mText))
            tv.setText(mText);
        // A text size of 0 means none was set, so the size falls back to 4.2% of the width in raw
        // pixels; for example, width 1000 gives 42 px.
        if (mTextSize != 0)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        else
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mLayoutWidth * 0.042));
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setBackgroundResource(H5Utils.selectFindRes(mContext, "drawable", "xp_bg_login_but"));
        LayoutParams tvLayoutParams;
        // A button height of 0 falls back to 13% of mLayoutHeight; for example, 1600 gives 208 px.
        // The label is always 83% of the width, so 830 px for width 1000.
        if (mButHeight != 0)
            tvLayoutParams = new LayoutParams((int) (mLayoutWidth * 0.83), mButHeight);
        else
            tvLayoutParams = new LayoutParams((int) (mLayoutWidth * 0.83), (int) (mLayoutHeight * 0.13));
        // The label is centred horizontally and sits at the top. Since it is narrower than the
        // shadow, the bottom-aligned shadow shows around it.
        tvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(tv, tvLayoutParams);
    }
}
