/*
 * Builds a privacy-policy dialog as a vertical stack: a top bar, a title bar, a divider line, a
 * web view showing the stored policy page, and a row of disagree and agree buttons. init() reads
 * the title and URL from SPUtil, sizes every child from mDevicesWHPercent (index 0 for widths,
 * index 1 for heights) and returns this view. The title bar's cancel control works as a back
 * button: it is hidden while the web view shows the starting URL and shown once it navigates
 * elsewhere. Button taps are forwarded to the callback given through setCallback.
 */
package com.valtavo.h5.sdk.ui.game.def;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.h5.sdk.ui.game.BaseLinearLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.callback.PrivacyPolicyCallback;
import com.valtavo.h5.sdk.ui.game.callback.XiPuTitleViewCallBack;
import com.valtavo.h5.sdk.ui.game.callback.XiPuWebCurrentUrlCallback;
import com.valtavo.h5.sdk.ui.view.BaseWebView;
import com.valtavo.h5.sdk.util.H5Utils;
import com.valtavo.h5.sdk.util.SPUtil;

/**
 * Explain: 隐私政策页面
 */

public class PrivacyPolicyView extends BaseLinearLayout {
    private String mTitle;
    /**
     * Read in init(); it is also the home page that onCurrentUrl compares against to decide
     * whether the cancel control is shown.
     */
    private String mUrl;
    private TextView mNo;
    private TextView mYes;
    private LinearLayout mCenterLayout;
    /**
     * May be supplied through setWebView before init(); init() creates a new one only when this is
     * still null.
     */
    private BaseWebView mWebView;
    private TitleView mTitleView;
    private PrivacyPolicyCallback mPrivacyPolicyCallback;

    public PrivacyPolicyView(Context context) {
        super(context, BaseSize.XP);
    }

    public PrivacyPolicyView(Context context, AttributeSet attrs) {
        super(context, attrs, BaseSize.XP);
    }

    public PrivacyPolicyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.XP);
    }

    @Override
    public LinearLayout init() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(H5Utils.selectFindRes(mContext, "drawable", "xp_round_bg_white"));
        setOrientation(VERTICAL);
        // Both keys fall back to an empty string when nothing is stored, so init() does not fail
        // on a missing key.
        mTitle = (String) SPUtil.getInstance().get("xp_policy_title", "");
        mUrl = (String) SPUtil.getInstance().get("xp_policy_url", "");

        mCenterLayout = new LinearLayout(mContext);
        mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mCenterLayout.setBackgroundResource(H5Utils.selectFindRes(mContext, "drawable", "xp_round_bg_white"));
        mCenterLayout.setOrientation(VERTICAL);
        // This one params object is applied to this view, set on mCenterLayout and passed again to
        // addView at the end. Its CENTER_IN_PARENT rule only has an effect when the parent is a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(mDevicesWHPercent[0],
                mDevicesWHPercent[1]);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        mCenterLayout.setLayoutParams(layoutParams1);

        setLayoutParams(layoutParams1);

        View mDragTopView = new View(mContext);
        mDragTopView.setBackgroundResource(H5Utils.selectFindRes(mContext, "drawable", "xp_bg_login_top_view"));
        // The top bar is 4% of the height, e.g. a height of 1000 gives 40.
        LayoutParams layoutParams2 = new LayoutParams(mDevicesWHPercent[0],
                (int) (mDevicesWHPercent[1] * 0.04));
        mCenterLayout.addView(mDragTopView, layoutParams2);

        mTitleView = new TitleView(mContext).setShowCancel(true).setTitle(mTitle)
                .setLayoutWidth(mDevicesWHPercent[0])
                .setLayoutHeight(mDevicesWHPercent[1])
                .setTitleViewListener(new XiPuTitleViewCallBack() {

                    @Override
                    public void onCancel() {
                        // Goes back one page and hides the cancel control once no history is left,
                        // so it cannot be tapped with nothing to go back to.
                        if (mWebView != null) {
                            if (mWebView.canGoBack()) {
                                mWebView.goBack();

                                if (!mWebView.canGoBack()) {
                                    if (mTitleView.getCancelLayout() != null) {

                                        mTitleView.getCancelLayout().setVisibility(GONE);
                                    }
                                }
                            }
                        }
                    }
                }).build();
        // Hidden at start because the web view opens on mUrl, where there is no page to go back
        // to.
        if (mTitleView.getCancelLayout() != null) {
            mTitleView.getCancelLayout().setVisibility(GONE);
        }
        mCenterLayout.addView(mTitleView);

        View mLine = new View(mContext);
        mLine.setBackgroundColor(Color.parseColor("#EAEAEA"));
        LayoutParams layoutParams4 = new LayoutParams(mDevicesWHPercent[0], 1);
        // A gap of 4.4% of the height below the divider, e.g. 44 for a height of 1000.
        layoutParams4.bottomMargin = (int) (mDevicesWHPercent[1] * 0.044);
        mCenterLayout.addView(mLine, layoutParams4);

        // Content width is 82.6% of the width, e.g. 800 gives (int) 660.8 = 660; the web view and
        // the button row share it.
        int mWidth = (int) (mDevicesWHPercent[0] * 0.826);

        int buttonHeight = (int) (mDevicesWHPercent[1] * 0.146);

        if (mWebView == null) {
            mWebView = new BaseWebView(mContext);
        }

        // A height of 0 with weight 1 lets the web view take all vertical space left after the
        // fixed-height bars, line and buttons.
        LayoutParams layoutParams = new LayoutParams(mWidth, 0);
        layoutParams.weight = 1;

        //禁止滑动效果
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //启用内置缩放
        mWebView.getSettings().setBuiltInZoomControls(true);
        //隐藏缩放按钮
        mWebView.getSettings().setDisplayZoomControls(false);
        //支持缩放
        mWebView.getSettings().setSupportZoom(true);

        mWebView.initDefaultUrl(mUrl);
        mWebView.loadUrl(mUrl);

        //加载地址改变监听
        mWebView.addWebCurrentUrlListener(new XiPuWebCurrentUrlCallback() {
            @Override
            public void onCurrentUrl(String url) {
                if (mTitleView != null) {
                    if (mTitleView.getCancelLayout() != null) {
                        // The comparison is an exact string match, so any URL text that differs
                        // from mUrl counts as a different page and shows the cancel control.
                        if (url.equals(mUrl)) {
                            mTitleView.getCancelLayout().setVisibility(GONE);
                        } else {
                            mTitleView.getCancelLayout().setVisibility(VISIBLE);
                        }
                    }
                }
            }
        });

        // Children stack in the order they are added, so the web view sits between the divider and
        // the button row.
        mCenterLayout.addView(mWebView, layoutParams);

        LinearLayout mButtonLayout = new LinearLayout(mContext);
        mButtonLayout.setOrientation(HORIZONTAL);
        // The variable is reused, but each assignment creates a new params object, so views added
        // earlier keep their own sizes.
        layoutParams2 = new LayoutParams(mWidth, buttonHeight);
        layoutParams2.topMargin = (int) (mDevicesWHPercent[1] * 0.044);
        layoutParams2.bottomMargin = (int) (mDevicesWHPercent[1] * 0.084);
        mCenterLayout.addView(mButtonLayout, layoutParams2);

        mNo = new TextView(mContext);
        mNo.setPadding(0, 0, 0, 0);
        mNo.setIncludeFontPadding(false);
        mNo.setGravity(Gravity.CENTER);
        mNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read when the tap happens, so setCallback works whether it is
                // called before or after init().
                if (mPrivacyPolicyCallback != null) {
                    mPrivacyPolicyCallback.onCancel(v);
                }
            }
        });
        mNo.setText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_rule_no_agree")));
        // Text size is in pixels at 4.2% of the width, e.g. 800 gives 33.
        mNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.042));
        mNo.setTextColor(Color.parseColor("#df3435"));
        mNo.setBackgroundResource(H5Utils.selectFindRes(mContext, "drawable", "xp_policy_bg_no"));
        layoutParams2 = new LayoutParams(0, buttonHeight);
        layoutParams2.weight = 1;
        mButtonLayout.addView(mNo, layoutParams2);

        mYes = new TextView(mContext);
        mYes.setPadding(0, 0, 0, 0);
        mYes.setIncludeFontPadding(false);
        mYes.setGravity(Gravity.CENTER);
        mYes.setText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_rule_agree")));
        mYes.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.042));
        mYes.setTextColor(Color.parseColor("#FFFFFF"));
        mYes.setBackgroundResource(H5Utils.selectFindRes(mContext, "drawable", "xp_policy_bg_yes"));
        layoutParams2 = new LayoutParams(0, buttonHeight);
        layoutParams2.weight = 1;
        // Both buttons have weight 1 and split the row width equally after this left gap of 7.78%
        // of the width (800 gives 62).
        layoutParams2.leftMargin = (int) (mDevicesWHPercent[0] * 0.0778);
        mYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPrivacyPolicyCallback != null) {
                    mPrivacyPolicyCallback.onConfirm(v);
                }
            }
        });
        mButtonLayout.addView(mYes, layoutParams2);

        // mCenterLayout is attached last, after all of its children are in place.
        addView(mCenterLayout, layoutParams1);
        return PrivacyPolicyView.this;
    }

    /**
     * Returns this so the call can be chained with setWebView and init().
     */
    public PrivacyPolicyView setCallback(PrivacyPolicyCallback callback) {
        mPrivacyPolicyCallback = callback;
        return PrivacyPolicyView.this;
    }

    /**
     * Only has an effect if called before init(), since init() builds the layout around whatever
     * web view the field holds at that moment.
     */
    public PrivacyPolicyView setWebView(BaseWebView webView) {
        mWebView = webView;
        return PrivacyPolicyView.this;
    }
}
