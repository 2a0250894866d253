/*
 * Builds a title bar: a vertical LinearLayout with a RelativeLayout row holding an optional close
 * control and a centered title, above a thin divider image. Setters record size, margin, text
 * size, visibility flags and callbacks, and init() reads them once. A field still at -1 falls back
 * to a size scaled from mDevicesWHPercent, whose first entry scales widths and second heights. The
 * close layout is exposed through getCancelLayout() so owners such as MrPrivacyView can show or
 * hide it later.
 */
package com.valtavo.h5.sdk.ui.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.h5.sdk.ui.game.BaseLinearLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.BaseTypeface;
import com.valtavo.h5.sdk.ui.game.callback.TitleCallback;
import com.valtavo.h5.sdk.ui.game.callback.XiPuTitleClickCallBack;
import com.valtavo.h5.sdk.util.H5Utils;

public class MrTitleView extends BaseLinearLayout {

    /**
     * -1 means unset; init() then picks a default proportional to the reference width or height.
     */
    private int mWidth = -1;//宽度
    private int mHeight = -1;//高度
    private int mTopMargin = -1;//上间距
    private int mTitleTextSize = -1;//标题文本大小
    private int mServiceTextSize = -1;//服务文本大小
    /**
     * Read only by init(); when false, no close layout is created and getCancelLayout() returns
     * null.
     */
    private boolean isShowCancel = true;//是否显示关闭
    private boolean isShowService = false;//是否显示服务
    private String mTitle;
    private XiPuTitleClickCallBack mXiPuTitleClickCallBack;//标题的点击
    private TitleCallback mTitleCallback;//关闭的点击
    /**
     * Stays null until init() runs with isShowCancel true, so callers must check for null before
     * changing its visibility.
     */
    private RelativeLayout mCancelLayout;


    public MrTitleView(Context context) {
        super(context, BaseSize.MR);
    }

    public MrTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, BaseSize.MR);
    }

    public MrTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.MR);
    }

    @Override
    public LinearLayout init() {
        setOrientation(LinearLayout.VERTICAL);

        // Default size is 95% of the reference width by 15.29% of the reference height; with 1000
        // by 500 that is 950 by 76 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                mWidth == -1 ? (int) (mDevicesWHPercent[0] * 0.95) : mWidth,
                mHeight == -1 ? (int) (mDevicesWHPercent[1] * 0.1529) : mHeight);
        if (mTopMargin != -1) {
            params.topMargin = mTopMargin;
        }
        setLayoutParams(params);


        RelativeLayout rlTitle = new RelativeLayout(mContext);
        // Zero height with weight 1 gives the title row all the height the divider image does not
        // take.
        LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0);
        rlParams.weight = 1;
        addView(rlTitle, rlParams);

        if (isShowCancel) {
            mCancelLayout = new RelativeLayout(mContext);
            mCancelLayout.setGravity(Gravity.CENTER);
            // No position rule is added, so the close area sits at the row's top-left corner,
            // 15.8% of the reference width wide and the full row height; the title is centered
            // independently of it.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    (int) (mDevicesWHPercent[0] * 0.158),
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            mCancelLayout.setLayoutParams(layoutParams);
            ImageView iconBtn = new ImageView(mContext);
            iconBtn.setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_mr_icon_cancel"));
            iconBtn.setContentDescription(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_back")));
            RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(
                    (int) (mDevicesWHPercent[0] * 0.03),
                    (int) (mDevicesWHPercent[1] * 0.056));
            imgLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            mCancelLayout.addView(iconBtn, imgLp);
            rlTitle.addView(mCancelLayout);
            // mTitleCallback is read on each click, so it can be set after init(); while it is
            // null the tap does nothing.
            mCancelLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTitleCallback != null) {
                        mTitleCallback.onCancel();
                    }
                }
            });
        }

        TextView titleView = new TextView(mContext);
        titleView.setText(mTitle);
        titleView.setIncludeFontPadding(false);
        // Default title size is 4.7% of the reference width in pixels, e.g. 47 for 1000.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize == -1 ? (int) (mDevicesWHPercent[0] * 0.047) : mTitleTextSize);
        titleView.setTextColor(Color.parseColor("#CC000000"));
        titleView.setTypeface(BaseTypeface.getMr_W(mContext));
        RelativeLayout.LayoutParams titleLParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlTitle.addView(titleView, titleLParams);
        // Unlike the close tap, the title listener is attached only when its callback was set
        // before init().
        if (mXiPuTitleClickCallBack != null) {
            titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mXiPuTitleClickCallBack.onClick(view);
                }
            });
        }

        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_mr_bg_line"));
        // The divider is full width and 1.2% of the reference height, e.g. 6 pixels for 500.
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mDevicesWHPercent[1] * 0.012));
        addView(imageView, imgParams);
        return this;
    }


    public MrTitleView setTitle(String title) {
        this.mTitle = title;
        return this;
    }


    public MrTitleView setWidth(int width) {
        this.mWidth = width;
        return this;
    }

    public MrTitleView setHeight(int height) {
        this.mHeight = height;
        return this;
    }


    public MrTitleView setShowCancel(boolean showCancel) {
        this.isShowCancel = showCancel;
        return this;
    }

    public MrTitleView setShowService(boolean showService) {
        this.isShowService = showService;
        return this;
    }

    public MrTitleView setTopMargin(int topMargin) {
        this.mTopMargin = topMargin;
        return this;
    }


    public MrTitleView setTitleTextSize(int titleTextSize) {
        this.mTitleTextSize = titleTextSize;
        return this;
    }

    public MrTitleView setServiceTextSize(int serviceTextSize) {
        this.mServiceTextSize = serviceTextSize;
        return this;
    }

    /**
     * Returns null before init() or when the close control was turned off.
     */
    public RelativeLayout getCancelLayout() {
        return mCancelLayout;
    }

    public MrTitleView setTitleCallback(TitleCallback titleCallback) {
        this.mTitleCallback = titleCallback;
        return this;
    }

    public MrTitleView setXiPuTitleClickCallBack(XiPuTitleClickCallBack xiPuTitleClickCallBack) {
        this.mXiPuTitleClickCallBack = xiPuTitleClickCallBack;
        return this;
    }
}
