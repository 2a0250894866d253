/*
 * Builds a dialog title bar with a tappable cancel area at the left, a centered title and a
 * one-pixel divider along the bottom. The setters only store values. build() removes all children
 * and runs init(), which reads those values, so they must be set first, and build() can be called
 * again to apply changes. The cancel area reports to XiPuTitleViewCallBack on click. The title
 * reports to XiPuTitleClickCallBack only if that callback was set before build().
 */
package com.valtavo.h5.sdk.ui.game.def;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.h5.sdk.ui.game.callback.XiPuTitleClickCallBack;
import com.valtavo.h5.sdk.ui.game.callback.XiPuTitleViewCallBack;
import com.valtavo.h5.sdk.util.H5Utils;

/**
 * 标题布局
 * <pre>
 * 弹窗标题
 * </pre>
 */
public class TitleView extends RelativeLayout {

    private static final String TAG = TitleView.class.getCanonicalName();

    private Context mContext;
    private int mLayoutWidth;
    private int mLayoutHeight;
    private String mTitle;
    /**
     * Defaults to true, so the cancel area is built unless setShowCancel(false) is called first.
     */
    private boolean isShowCancel = true;
    private boolean isShowService = false;
    /**
     * Kept so callers can reach the cancel area after build(). Each build() replaces it with a new
     * instance.
     */
    private RelativeLayout mCancelLayout;

    private XiPuTitleViewCallBack mXiPuTitleViewCallBack;
    private XiPuTitleClickCallBack mXiPuTitleClickCallBack;

    public TitleView(Context context) {
        super(context);
        this.mContext = context;
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public TitleView setShowCancel(boolean showCancel) {
        this.isShowCancel = showCancel;
        return this;
    }

    public TitleView setShowService(boolean showService) {
        this.isShowService = showService;
        return this;
    }

    public TitleView setLayoutWidth(int layoutWidth) {
        this.mLayoutWidth = layoutWidth;
        return this;
    }

    public TitleView setLayoutHeight(int layoutHeight) {
        this.mLayoutHeight = layoutHeight;
        return this;
    }

    public TitleView setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public TitleView setTitleViewListener(XiPuTitleViewCallBack xiPuTitleViewCallBack) {
        this.mXiPuTitleViewCallBack = xiPuTitleViewCallBack;
        return this;
    }

    public TitleView setTitleClickListener(XiPuTitleClickCallBack xiPuTitleClickCallBack) {
        this.mXiPuTitleClickCallBack = xiPuTitleClickCallBack;
        return this;
    }

    /**
     * Returns null before build() or when the cancel area is hidden.
     */
    public RelativeLayout getCancelLayout() {
        return mCancelLayout;
    }

    public TitleView build() {
        // Clearing first keeps repeated build() calls from stacking duplicate children.
        this.removeAllViews();
        init();
        return this;
    }

    private void init() {
        // Bar height is 18.6% of mLayoutHeight, the same ratio as the title row in TipsView. For
        // example, 820 × 786 gives an 820 × 146 px bar. Both fields default to 0, so the bar has
        // no size unless the setters are called.
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(mLayoutWidth,
                (int) (mLayoutHeight * 0.186));
        setLayoutParams(rlParams);

        if (isShowCancel) {
            //取消按钮
            mCancelLayout = new RelativeLayout(mContext);
            // With no alignment rule the area sits at the left and stretches to the bar's full
            // height, which gives a tall tap target.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mCancelLayout.setLayoutParams(layoutParams);

            ImageView imageView = new ImageView(mContext);
            imageView.setBackgroundResource(H5Utils.selectFindRes(mContext,"mipmap","xp_icon_arrow_cancel"));
            // The content description for accessibility services comes from a string resource
            // looked up by name.
            imageView.setContentDescription(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_back")));
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Equal side margins of 5.9% of the width (48 px for 820) widen the clickable area
            // around the centered icon.
            layoutParams3.leftMargin = (int) (mLayoutWidth * 0.059);
            layoutParams3.rightMargin = (int) (mLayoutWidth * 0.059);
            layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(layoutParams3);
            mCancelLayout.addView(imageView);
            addView(mCancelLayout);

            mCancelLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mXiPuTitleViewCallBack != null) {
                        mXiPuTitleViewCallBack.onCancel();
                    }
                }
            });
        }

        //title名称
        TextView titleTextView = new TextView(mContext);
        titleTextView.setText(mTitle);
        titleTextView.setIncludeFontPadding(false);
        // Text size is 4.5% of mLayoutWidth, which is 36 px for 820.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mLayoutWidth * 0.045));
        titleTextView.setTextColor(Color.parseColor("#666666"));
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleTextView, layoutParams2);

        // This null check runs during build(), so a title-click callback set afterwards is ignored
        // until the next build().
        if (mXiPuTitleClickCallBack != null) {
            titleTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mXiPuTitleClickCallBack.onClick(view);
                }
            });
        }

        View lineView = new View(mContext);
        lineView.setBackgroundColor(Color.parseColor("#e3e3e3"));
        RelativeLayout.LayoutParams rlLineParams = new RelativeLayout.LayoutParams(mLayoutWidth, 1);
        // ALIGN_PARENT_BOTTOM places the 1 px divider on the bar's bottom edge, under the title.
        rlLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(lineView, rlLineParams);
    }

}
