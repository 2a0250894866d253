/*
 * Builds a privacy-policy panel with a title bar, a web view showing the policy page, and a row of
 * two buttons whose clicks are forwarded to a PrivacyPolicyCallback. init reads the title and URL
 * from SPUtil under "xp_policy_title" and "xp_policy_url", so both must be stored before it runs.
 * The title bar's left area is hidden while the web view shows the starting URL and shown once it
 * navigates elsewhere. All sizes are fractions of mDevicesWHPercent from the base class.
 */
package com.valtavo.h5.sdk.ui.game.cq;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtavo.h5.sdk.ui.game.BaseLinearLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.BaseTypeface;
import com.valtavo.h5.sdk.ui.game.callback.PrivacyPolicyCallback;
import com.valtavo.h5.sdk.ui.game.callback.TitleCallback;
import com.valtavo.h5.sdk.ui.game.callback.XiPuWebCurrentUrlCallback;
import com.valtavo.h5.sdk.ui.view.BaseWebView;
import com.valtavo.h5.sdk.ui.view.XiPuTextView;
import com.valtavo.h5.sdk.util.H5Utils;
import com.valtavo.h5.sdk.util.SPUtil;

public class CqPrivacyPolicyView extends BaseLinearLayout {

    /**
     * Either injected through setWebView or created in init when still null.
     */
    private BaseWebView mWebView;

    /**
     * Starting page: it is loaded first and is the reference that decides whether the title bar's
     * left area is visible.
     */
    private String mUrl;
    private String mTitle;

    /**
     * Stays null until setCallback is called; button clicks are ignored while it is null.
     */
    private PrivacyPolicyCallback mCqPrivacyPolicyCallback;

    private CqTitleView mTitleView;

    public CqPrivacyPolicyView(Context context) {
        // Each constructor passes BaseSize.CQ to the base class.
        super(context, BaseSize.CQ);
    }

    public CqPrivacyPolicyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, BaseSize.CQ);
    }

    public CqPrivacyPolicyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.CQ);
    }

    @Override
    public LinearLayout init() {
        // Both values fall back to an empty string when nothing is stored; the casts assume String
        // values.
        mTitle = (String) SPUtil.getInstance().get("xp_policy_title", "");
        mUrl = (String) SPUtil.getInstance().get("xp_policy_url", "");
        // 主布局
        initRootLayout(this);

        setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_cq_bg_privacy"));

        // Widths scale with the first device dimension, e.g. 1000 gives a 480 title and a 700
        // menu.
        mTitleView = (CqTitleView) new CqTitleView(mContext)
                .setShowMenu(true)
                .setIsShowService(false)
                .setWidth((int) (mDevicesWHPercent[0] * 0.48))
                .setMenuWidth((int) (mDevicesWHPercent[0] * 0.7))
                .setTitle(mTitle)
                .setCallback(new TitleCallback() {
                    @Override
                    public void onCancel() {
                        // Steps back only when history exists; if that step reaches the first
                        // page, the left area is hidden again.
                        if (mWebView != null && mWebView.canGoBack()) {
                            mWebView.goBack();
                            if (!mWebView.canGoBack()) {
                                if (mTitleView.getLeftLayout() != null) {
                                    mTitleView.getLeftLayout().setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                })
                .build();
        // Hidden at the start because the first page shown is mUrl.
        mTitleView.getLeftLayout().setVisibility(View.GONE);
        addView(mTitleView);

        // Keeps a web view supplied through setWebView instead of replacing it.
        if (mWebView == null) {
            mWebView = new BaseWebView(mContext);
        }
        // Height 0 with weight 1 makes the web view fill whatever vertical space the title bar and
        // button row leave.
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams((int) (mDevicesWHPercent[0] * 0.7), 0);
        webViewParams.weight = 1;
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setTextColor("#ffd5a5");
        mWebView.setLinkTextColor("#e9b344");
        // With a dimension of 1000 the view is 700 wide with 133 on each side, 966 in total.
        webViewParams.setMargins((int) (mDevicesWHPercent[0] * 0.133), 0, (int) (mDevicesWHPercent[0] * 0.133), 0);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.initDefaultUrl(mUrl);
        mWebView.loadUrl(mUrl);
        mWebView.addWebCurrentUrlListener(new XiPuWebCurrentUrlCallback() {
            @Override
            public void onCurrentUrl(String url) {
                if (mTitleView != null && mTitleView.getLeftLayout() != null) {
                    // An exact string match with the starting URL decides visibility, so any other
                    // URL shows the left area.
                    if (url.equals(mUrl)) {
                        mTitleView.getLeftLayout().setVisibility(View.GONE);
                    } else {
                        mTitleView.getLeftLayout().setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        addView(mWebView, webViewParams);

        LinearLayout handle = new LinearLayout(mContext);
        handle.setOrientation(HORIZONTAL);
        // Row is 0.613 by 0.14 of the two dimensions, with top and bottom margins of 0.04 and 0.12
        // of the second.
        LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams((int) (mDevicesWHPercent[0] * 0.613), (int) (mDevicesWHPercent[1] * 0.14));
        menuParams.topMargin = (int) (mDevicesWHPercent[1] * 0.04);
        menuParams.bottomMargin = (int) (mDevicesWHPercent[1] * 0.12);
        addView(handle, menuParams);

        RelativeLayout cancel = new RelativeLayout(mContext);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the clicked view to the callback's onCancel.
                if (mCqPrivacyPolicyCallback != null) {
                    mCqPrivacyPolicyCallback.onCancel(v);
                }
            }
        });
        cancel.setGravity(Gravity.CENTER);
        // Zero width with weight 1 splits the row's width between the two buttons.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        cancelParams.weight = 1;
        cancel.setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_cq_bg_no_agree"));
        cancel.addView(new XiPuTextView(mContext).setIsNoSpacing(false).setIsOpenGradual(true).setIsOpenStroke(true).setXiPuTextSize((int) (mDevicesWHPercent[0] * 0.032)).setStrokeWidth(6).setXiPuTypeface(BaseTypeface.getCq_H(mContext)).setXiPuText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_rule_no_agree"))).build());

        RelativeLayout confirm = new RelativeLayout(mContext);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCqPrivacyPolicyCallback != null) {
                    mCqPrivacyPolicyCallback.onConfirm(v);
                }
            }
        });
        confirm.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        confirmParams.weight = 1;
        // Gap before the confirm button; with a dimension of 1000 the row is 613, the gap 92, and
        // each button about 260.
        confirmParams.leftMargin = (int) (mDevicesWHPercent[0] * 0.0925);
        confirm.setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_cq_bg_agree"));
        confirm.addView(new XiPuTextView(mContext).setIsNoSpacing(false).setIsOpenGradual(true).setIsOpenStroke(true).setXiPuTextSize((int) (mDevicesWHPercent[0] * 0.032)).setStrokeWidth(6).setXiPuTypeface(BaseTypeface.getCq_H(mContext)).setXiPuText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_rule_agree"))).build());

        // Adding cancel first places it on the left and confirm on the right.
        handle.addView(cancel, cancelParams);
        handle.addView(confirm, confirmParams);

        return this;
    }

    /**
     * Returns this so calls can be chained.
     */
    public CqPrivacyPolicyView setCallback(PrivacyPolicyCallback callback) {
        this.mCqPrivacyPolicyCallback = callback;
        return this;
    }

    /**
     * Only takes effect if called before init, since init adds whichever web view the field holds
     * at that moment.
     */
    public CqPrivacyPolicyView setWebView(BaseWebView webView) {
        this.mWebView = webView;
        return this;
    }
}
