/*
 * Builds a vertical title bar: a row with a background image and stroked, gradient title text, and
 * below it an optional menu row whose left side is a back button made of an icon and a label.
 * Callers set options through chained setters that only store values in fields, then call init(),
 * which reads those fields once to create and size every child view. Setters that change layout or
 * visibility therefore take effect only if called before init(). Any size left at -1 is derived
 * from a fraction of the base layout's mDevicesWHPercent values. Clicks go out through
 * TitleCallback for the back button and XiPuTitleClickCallBack for the title row.
 */
package com.valtavo.h5.sdk.ui.game.cq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtavo.h5.sdk.ui.game.BaseLinearLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.BaseTypeface;
import com.valtavo.h5.sdk.ui.game.callback.TitleCallback;
import com.valtavo.h5.sdk.ui.game.callback.XiPuTitleClickCallBack;
import com.valtavo.h5.sdk.ui.view.XiPuTextView;
import com.valtavo.h5.sdk.util.H5Utils;

/**
 * Explain: 标题
 */

public class CqTitleView extends BaseLinearLayout {

    private String mTitle = "";
    private boolean mIsShowMenu = true;
    private boolean mIsShowCancel = true;
    private boolean mIsShowService = false;
    /**
     * Both stay null unless init() runs with mIsShowMenu and mIsShowCancel true, so
     * getLeftLayout() and getCancel() return null before init() or when either flag is false.
     */
    private LinearLayout mLeftLayout;
    private ImageView mCancel;
    private TitleCallback mTitleCallback;
    private XiPuTitleClickCallBack mXiPuTitleClickCallBack;
    /**
     * -1 means unset; init() then computes the title row size from mDevicesWHPercent.
     */
    private int mWidth = -1;
    private int mHeight = -1;
    /**
     * -1 means unset; init() then computes the menu row size from mDevicesWHPercent.
     */
    private int mMenuHeight = -1;
    private int mMenuWidth = -1;

    public CqTitleView(Context context) {
        super(context, BaseSize.CQ);
    }

    public CqTitleView(Context context, AttributeSet attrs) {
        super(context, attrs, BaseSize.CQ);
    }

    public CqTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.CQ);
    }

    /**
     * @param title 标题名称
     */
    public CqTitleView setTitle(String title) {
        mTitle = title;
        return CqTitleView.this;
    }

    /**
     * @param showMenu 是否显示菜单
     */
    public CqTitleView setShowMenu(boolean showMenu) {
        mIsShowMenu = showMenu;
        return CqTitleView.this;
    }

    /**
     * @param showCancel 是否显示返回按钮
     */
    public CqTitleView setShowCancel(boolean showCancel) {
        mIsShowCancel = showCancel;
        return CqTitleView.this;
    }

    /**
     * 菜单高度
     *
     * @param menuHeight
     */
    public CqTitleView setMenuHeight(int menuHeight) {
        mMenuHeight = menuHeight;
        return CqTitleView.this;
    }

    /**
     * 菜单宽度
     *
     * @param menuWidth
     */
    public CqTitleView setMenuWidth(int menuWidth) {
        mMenuWidth = menuWidth;
        return CqTitleView.this;
    }

    public ImageView getCancel() {
        return mCancel;
    }

    @Override
    public LinearLayout init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Full width from mDevicesWHPercent[0]; the height wraps the title row and the optional
        // menu row stacked beneath it.
        LayoutParams layoutParams = new LayoutParams(mDevicesWHPercent[0], ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        RelativeLayout titleLayout = new RelativeLayout(mContext);
        titleLayout.setGravity(Gravity.CENTER);

        int resTitleBg = H5Utils.selectFindRes(mContext, "mipmap", "xp_cq_bg_title");
        titleLayout.setBackgroundResource(resTitleBg);

        // Example: with mDevicesWHPercent of 1000 by 600 and no explicit size, the title row is
        // (int)(1000*0.38)=380 wide and (int)(600*0.113)=67 high.
        layoutParams = new LayoutParams(mWidth == -1 ? (int) (mDevicesWHPercent[0] * 0.38) : mWidth,
                mHeight == -1 ? (int) (mDevicesWHPercent[1] * 0.113) : mHeight);

        XiPuTextView xiPuTextView = new XiPuTextView(mContext);
        xiPuTextView.setIsNoSpacing(true)
                .setIsOpenGradual(true)
                .setIsOpenStroke(true)
                .setXiPuTextSize((int) (mDevicesWHPercent[0] * 0.036))
                .setStrokeWidth(6)
                .setXiPuTypeface(BaseTypeface.getCq_T(mContext))
                .setXiPuText(mTitle);
        // The view returned by build() is the one added, so the reassignment matters.
        xiPuTextView = xiPuTextView.build();
        titleLayout.addView(xiPuTextView);
        addView(titleLayout, layoutParams);

        // The listener is attached only if the callback exists when init() runs. Setting it
        // afterwards leaves the row without a handler, but replacing an existing callback later
        // still works because onClick reads the field on each click.
        if (mXiPuTitleClickCallBack != null) {
            titleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mXiPuTitleClickCallBack.onClick(v);
                }
            });
        }

        if (mIsShowMenu) {
            RelativeLayout menuLayout = new RelativeLayout(mContext);
            // With the same 1000 by 600 example, the menu row defaults to 650 wide and 72 high. It
            // is added even when the back button is hidden, leaving an empty row.
            layoutParams = new LayoutParams(mMenuWidth == -1 ? (int) (mDevicesWHPercent[0] * 0.65) : mMenuWidth,
                    mMenuHeight == -1 ? (int) (mDevicesWHPercent[1] * 0.12) : mMenuHeight);
            if (mIsShowCancel) {
                mLeftLayout = new LinearLayout(mContext);
                mLeftLayout.setGravity(Gravity.CENTER_VERTICAL);
                // The back area spans 17% of the width and the full menu-row height, centred
                // vertically at the row's left edge.
                RelativeLayout.LayoutParams cancelLayoutParams =
                        new RelativeLayout.LayoutParams((int) (mDevicesWHPercent[0] * 0.17), ViewGroup.LayoutParams.MATCH_PARENT);
                cancelLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                menuLayout.addView(mLeftLayout, cancelLayoutParams);

                mCancel = new ImageView(mContext);
                mCancel.setImageResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_cq_icon_cancel"));
                cancelLayoutParams =
                        new RelativeLayout.LayoutParams((int) (mDevicesWHPercent[0] * 0.04),
                                (int) (mDevicesWHPercent[1] * 0.0516));
                mLeftLayout.addView(mCancel, cancelLayoutParams);

                xiPuTextView = new XiPuTextView(mContext);
                xiPuTextView.setIsNoSpacing(true)
                        .setIsOpenGradual(true)
                        .setIsOpenStroke(true)
                        .setXiPuTextSize((int) (mDevicesWHPercent[0] * 0.03))
                        .setStrokeWidth(6)
                        .setXiPuTypeface(BaseTypeface.getCq_H(mContext))
                        .setXiPuText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_back")));
                xiPuTextView = xiPuTextView.build();
                mLeftLayout.addView(xiPuTextView);

                // The whole left layout, icon and label together, is the click target. The
                // callback is looked up on each click, so setCallback() works whether it is called
                // before or after init().
                mLeftLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTitleCallback != null) {
                            mTitleCallback.onCancel();
                        }
                    }
                });
            }

            addView(menuLayout, layoutParams);
        }

        return CqTitleView.this;
    }

    /**
     * @param width 标题 宽度
     */
    public CqTitleView setWidth(int width) {
        mWidth = width;
        return CqTitleView.this;
    }

    /**
     * @param height 标题 高度
     */
    public CqTitleView setHeight(int height) {
        mHeight = height;
        return CqTitleView.this;
    }

    /**
     * @param isShowService 是否显示在线客服
     */
    public CqTitleView setIsShowService(boolean isShowService) {
        mIsShowService = isShowService;
        return CqTitleView.this;
    }

    public LinearLayout getLeftLayout() {
        return mLeftLayout;
    }

    public CqTitleView setCallback(TitleCallback titleCallback) {
        mTitleCallback = titleCallback;
        return CqTitleView.this;
    }

    /**
     * 标题点击事件 监听
     *
     * @param titleClickCallBack
     */
    public CqTitleView setXiPuTitleClickCallBack(XiPuTitleClickCallBack titleClickCallBack) {
        this.mXiPuTitleClickCallBack = titleClickCallBack;
        return CqTitleView.this;
    }
}
